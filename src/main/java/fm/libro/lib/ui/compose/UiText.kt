package fm.libro.lib.ui.compose

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Text for the UI, resolved to a string only where it is shown.
 */
sealed class UiText {
    data class StringResource(@StringRes val resId: Int) : UiText()

    /**
     * Only inside composition; elsewhere, use the Context overload.
     */
    @Composable
    fun asString(): String = when (this) {
        is StringResource -> stringResource(resId)
    }

    /**
     * Works outside composition, for example in views.
     */
    fun asString(context: Context): String = when (this) {
        is StringResource -> context.getString(resId)
    }
}
