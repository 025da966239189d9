package fm.libro.presentation.screens.nowplaying.dialog

import fm.libro.lib.ui.compose.UiText
import fm.libro.mvi.UiEffect

sealed interface Effect : UiEffect {
    /**
     * Carries the title and body of an error dialog as UiText, so they are resolved to strings
     * when shown.
     */
    data class ShowErrorDialog(val title: UiText, val body: UiText) : Effect
}
