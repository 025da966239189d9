package fm.libro.mvi

/**
 * A screen's state, kept by its view model.
 */
interface UiState
