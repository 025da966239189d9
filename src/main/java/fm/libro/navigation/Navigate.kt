package fm.libro.navigation

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Carries out the event from the fragment: back and pop through its NavController, a dialog
 * by showing it. A failure goes to onError with a message naming the event.
 */
fun navigate(fragment: Fragment, navEvent: NavEvent, onError: (Exception, String) -> Unit) {
    // Any Exception goes to onError instead of being thrown, for example from findNavController
    // with no NavController or requireContext with no context.
    try {
        when (navEvent) {
            is NavEvent.BackPress -> fragment.findNavController().navigateUp()
            is NavEvent.PopBack -> fragment.findNavController().popBackStack()
            is NavEvent.Dialog -> displayAlertDialog(fragment.requireContext(), navEvent.data)
        }
    } catch (e: Exception) {
        // Names the event's class, as in "Navigation failed for PopBack".
        onError(e, "Navigation failed for ${navEvent::class.simpleName}")
    }
}

/**
 * Builds the alert dialog of data, not shown yet.
 */
fun Context.createAlertDialog(data: DialogData): Dialog =
    AlertDialog.Builder(this)
        .setTitle(data.title)
        .setMessage(data.body)
        .setView(data.customView)
        .setPositiveButton(data.buttonOne, data.buttonOneAction)
        .setNegativeButton(data.buttonTwo, data.buttonTwoAction)
        .setOnCancelListener(data.onCancelListener)
        .create()

/**
 * Each call builds and shows a new dialog.
 */
fun displayAlertDialog(context: Context, data: DialogData) {
    context.createAlertDialog(data).show()
}
