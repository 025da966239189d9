/*
 * Draws a tappable card pointing to an external site: a divider across the top, then a rounded row
 * with a large glyph, a sentence from string resources ending in the given URL as an underlined
 * purple link, and a right arrow. It keeps no state; every tap on the card goes to onClick, and
 * baseUrl is resolved to text during composition.
 */
package fm.libro.presentation.screens.explore

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fm.libro.lib.ui.compose.UiText
import fm.libro.lib.ui.compose.components.TextStyled
import fm.libro.lib.ui.compose.theme.AppTheme
import fm.libro.presentation.R

@Composable
fun ExternalLink(baseUrl: UiText, onClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(color = AppTheme.colors.borderTransparent)
        // Modifier order matters: the first padding is the outer margin, background and clip share
        // one rounded shape so the tap ripple stays inside the corners, and the last padding lies
        // inside the clickable area, so taps on that gap also count.
        Row(
            Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(AppTheme.colors.background3, shape = RoundedCornerShape(16.dp))
                .clip(shape = RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The glyph is given as a UTF-16 surrogate pair. toSp divides by the font scale, so at
            // scale 1.5 the 48.dp becomes 32.sp and renders back to 48.dp: the glyph keeps one
            // size whatever the user's text setting.
            Text(text = "\uD83D\uDCA1", fontSize = with(LocalDensity.current) { 48.dp.toSp().value.sp })
            Spacer(Modifier.width(8.dp))
            // Weight 1f gives this text all width left after the glyph, spacers and arrow, so long
            // URLs wrap and the arrow stays at the end.
            TextStyled(
                buildAnnotatedString {
                    append(stringResource(R.string.explore_external_link))
                    withStyle(
                        SpanStyle(
                            color = AppTheme.colors.purple,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(baseUrl.asString())
                    }
                },
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(16.dp))
            // A null description makes accessibility services treat the arrow as decorative.
            Image(painterResource(R.drawable.ic_arrow_right), contentDescription = null)
        }
    }
}

@Preview
@Composable
private fun ExternalLinkPreview() {
    AppTheme {

    }
}
