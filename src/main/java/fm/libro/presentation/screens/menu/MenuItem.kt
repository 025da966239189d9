package fm.libro.presentation.screens.menu

import fm.libro.lib.ui.compose.UiImage
import fm.libro.lib.ui.compose.UiText

/**
 * An entry of the menu.
 */
sealed class MenuItem {
    /**
     * An entry shown as an icon and a label.
     */
    open class SimpleItem(val icon: UiImage, val text: UiText) : MenuItem()
}
