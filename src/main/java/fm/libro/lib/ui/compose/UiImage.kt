package fm.libro.lib.ui.compose

import androidx.annotation.DrawableRes

/**
 * An image for the UI, resolved only where it is shown.
 */
sealed class UiImage {
    /**
     * Holds only the resource id; the drawable is loaded where it is shown.
     */
    data class Res(@DrawableRes val resId: Int) : UiImage()
}
