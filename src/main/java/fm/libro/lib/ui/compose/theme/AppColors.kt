package fm.libro.lib.ui.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The app's colors, on its dark backgrounds.
 */
@Immutable
data class AppColors(
    val background1: Color = Color(0xFF121212),
    val background3: Color = Color(0xFF2C2C2E),
    val borderTransparent: Color = Color(0x33FFFFFF),
    val text1: Color = Color(0xFFFFFFFF),
    val text2: Color = Color(0xFFD0D0D0),
    val text3: Color = Color(0xFFA0A0A0),
    val purple: Color = Color(0xFF9D7BE8),
    val teal: Color = Color(0xFF2EC4B6),
    val gray2: Color = Color(0xFF5A5A5E),
)
