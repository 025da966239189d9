/*
 * Menu entry for settings, a simple item pairing the gear icon resource with the settings string.
 */
package fm.libro.presentation.screens.menu

import fm.libro.lib.ui.compose.UiImage
import fm.libro.lib.ui.compose.UiText
import fm.libro.presentation.R

internal data object Settings : MenuItem.SimpleItem(
    UiImage.Res(R.drawable.ic_gear),
    UiText.StringResource(R.string.settings)
)
