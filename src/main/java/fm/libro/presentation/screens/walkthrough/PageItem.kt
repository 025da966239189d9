/*
 * Describes one walkthrough page: its illustration drawable, header, title, message, button label
 * and accent colour resource.
 */
package fm.libro.presentation.screens.walkthrough

import fm.libro.lib.ui.compose.UiText
import fm.libro.presentation.R

data class PageItem(
    val illustrationId: Int = 0,
    val header: UiText = UiText.StringResource(0),
    val title: UiText = UiText.StringResource(0),
    val message: UiText = UiText.StringResource(0),
    val buttonLabel: UiText = UiText.StringResource(0),
    val accentColorRes: Int = R.color.libroPurple,
)
