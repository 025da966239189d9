/*
 * Exposes the global book share navigation action by delegating to NowPlayingDirections.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import androidx.navigation.NavDirections
import fm.libro.presentation.NowPlayingDirections

class BookmarkDialogDirections private constructor() {
  companion object {
    fun actionGlobalBookShare(): NavDirections = NowPlayingDirections.actionGlobalBookShare()
  }
}
