package fm.libro.navigation

import android.content.DialogInterface
import android.view.View

/**
 * The content of an alert dialog: title, body, an optional custom view and up to two buttons.
 * A button without text is not shown.
 */
data class DialogData(
    val title: String? = null,
    val body: String? = null,
    val customView: View? = null,
    val buttonOne: String? = null,
    val buttonOneAction: DialogInterface.OnClickListener? = null,
    val buttonTwo: String? = null,
    val buttonTwoAction: DialogInterface.OnClickListener? = null,
    val onCancelListener: DialogInterface.OnCancelListener? = null,
)
