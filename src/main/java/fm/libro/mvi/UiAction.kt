package fm.libro.mvi

/**
 * Something the screen asks its view model to do.
 */
interface UiAction
