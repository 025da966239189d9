/*
 * One-off navigation signals the view model emits to leave the walkthrough.
 */
package fm.libro.presentation.screens.walkthrough

import fm.libro.mvi.UiEffect

sealed interface Effect : UiEffect {
    data object CloseScreen : Effect

    data object NavigateBack : Effect
}
