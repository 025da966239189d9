package fm.libro.navigation

/**
 * A navigation request from a view model, carried out by [navigate].
 */
sealed class NavEvent {
    /**
     * Leaves the current destination, as the up button does.
     */
    class BackPress : NavEvent()

    /**
     * Pops the current destination off the back stack.
     */
    class PopBack : NavEvent()

    /**
     * Shows an alert dialog built from data.
     */
    class Dialog(val data: DialogData) : NavEvent()
}
