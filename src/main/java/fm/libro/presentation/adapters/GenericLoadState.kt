package fm.libro.presentation.adapters

/**
 * The load state shown by the list footer; an Error carries the text to show.
 */
sealed class GenericLoadState {
    /**
     * Success and Loading are single objects; test them with is.
     */
    object Success : GenericLoadState()
    object Loading : GenericLoadState()
    class Error(val text: CharSequence) : GenericLoadState()
}
