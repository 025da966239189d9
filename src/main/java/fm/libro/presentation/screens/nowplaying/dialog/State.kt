package fm.libro.presentation.screens.nowplaying.dialog

import fm.libro.mvi.UiState

/**
 * The bookmark list keeps its data outside the MVI state, so its state has no fields.
 */
object State : UiState
