/*
 * User and screen events that the walkthrough view model receives through handleAction.
 */
package fm.libro.presentation.screens.walkthrough

import fm.libro.mvi.UiAction

sealed interface Action : UiAction {
    data object Initialize : Action
    data class OnPageScroll(val pageIndex: Int) : Action
    data object OnButtonPressed : Action
    data object OnBackPressed : Action
}
