/*
 * Builds the navigation directions for the global book share action; the private constructor
 * leaves the companion function as the only entry point.
 */
package fm.libro.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The now playing graph's global actions.
 */
class NowPlayingDirections private constructor() {
    companion object {
        fun actionGlobalBookShare(): NavDirections = ActionOnlyNavDirections(R.id.action_global_book_share)
    }
}
