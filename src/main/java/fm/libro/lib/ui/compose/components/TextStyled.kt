/*
 * Wraps Compose's Text with the app's defaults: an ellipsis on overflow, optional bold, and no
 * line limit unless one is given. The String overload turns its text into an AnnotatedString and
 * passes every other argument on, so both overloads render the same way.
 */
package fm.libro.lib.ui.compose.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Text in the app's style: hasBold makes it bold, and text past maxLines ends in an ellipsis.
 */
@Composable
fun TextStyled(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    hasBold: Boolean = false,
) {
    // When hasBold is false, fontWeight is null, so the weight set in style stays in force.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = if (hasBold) FontWeight.Bold else null,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style,
    )
}

@Composable
fun TextStyled(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    hasBold: Boolean = false,
) {
    // Arguments are passed by position, so their order here must match the first overload's
    // parameter list.
    TextStyled(AnnotatedString(text), modifier, textAlign, color, style, maxLines, hasBold)
}
