package fm.libro.lib.ui.compose.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier

/**
 * The app's colors and type, read inside [AppTheme] content.
 */
object AppTheme {
    /**
     * A plain value, not a CompositionLocal, so it reads the same everywhere, even outside
     * composition.
     */
    val colors = AppColors()

    /**
     * Whatever the nearest MaterialTheme provides; AppTheme leaves typography at Material's
     * default.
     */
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography
}

/**
 * Material 3 in the app's dark colors. Unless edgeToEdge, the content keeps clear of the system
 * bars.
 */
@Composable
fun AppTheme(edgeToEdge: Boolean = false, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = AppTheme.colors.purple,
            background = AppTheme.colors.background1,
            surface = AppTheme.colors.background1,
            onBackground = AppTheme.colors.text1,
            onSurface = AppTheme.colors.text1,
        )
    ) {
        // systemBarsPadding insets the content by the status and navigation bars.
        Box(if (edgeToEdge) Modifier else Modifier.systemBarsPadding()) {
            content()
        }
    }
}
