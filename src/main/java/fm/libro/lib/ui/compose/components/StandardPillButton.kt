/*
 * Draws a Material 3 button shaped as a pill, in the given container and content colors. Its label
 * is one line of bold text.
 */
package fm.libro.lib.ui.compose.components

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A fully rounded button with its label.
 */
@Composable
fun StandardPillButton(
    modifier: Modifier,
    backgroundColor: Color,
    textColor: Color,
    label: String,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = textColor),
    ) {
        // A label too long for the button's width is cut to one line and ends in an ellipsis.
        TextStyled(text = label, maxLines = 1, hasBold = true)
    }
}
