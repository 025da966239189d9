/*
 * Lets a screen drive the host's toolbar: expand or collapse it, set title and optional colours,
 * attach a custom buttons layout returning a caller-typed binding or null, and refresh insets.
 */
package fm.libro.presentation.listeners

import androidx.databinding.ViewDataBinding

interface ToolbarListener {
    fun setExpanded(expanded: Boolean, animate: Boolean = true)

    fun <B : ViewDataBinding?> setToolbarTitleAndCustomView(
        title: String,
        customButtonsLayout: Int,
        backgroundColor: Int? = null,
        textColor: Int? = null
    ): B?

    fun setToolbarTitleAndColors(
        title: String,
        backgroundColor: Int? = null,
        textColor: Int? = null
    )

    fun updateInsets()
}
