/*
 * UI actions for this dialog package; the single case reports a navigation failure with its
 * exception and message.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import fm.libro.mvi.UiAction

sealed interface Action : UiAction {
    
    data class OnNavigationError(val error: Exception, val message: String) : Action
}
