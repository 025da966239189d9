/*
 * Lists the navigation actions reachable from the bookmarks dialog; its one action forwards to
 * NowPlayingDirections.actionGlobalBookShare().
 */
package fm.libro.presentation.screens.nowplaying.dialog

import androidx.navigation.NavDirections

import fm.libro.presentation.NowPlayingDirections

class TracksBookmarksDialogDirections private constructor() {
    companion object {
        fun actionGlobalBookShare(): NavDirections = NowPlayingDirections.actionGlobalBookShare()
    }
}
