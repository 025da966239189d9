package fm.libro.mvi

/**
 * A one-off event for the screen to act on, not kept in state.
 */
interface UiEffect
