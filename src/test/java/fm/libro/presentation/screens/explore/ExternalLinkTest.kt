/*
 * Renders the ExternalLink composable inside AppTheme and checks both its text and its tap.
 */
package fm.libro.presentation.screens.explore

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import fm.libro.lib.ui.compose.UiText
import fm.libro.lib.ui.compose.theme.AppTheme
import fm.libro.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExternalLinkTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsPromptAndLinkAndCallsOnClick() {
        var clicks = 0
        rule.setContent {
            AppTheme {
                ExternalLink(UiText.StringResource(R.string.settings)) { clicks++ }
            }
        }
        // The node's text is the prompt string followed directly by the link label, so finding the
        // node by that joined text checks both parts. Clicking it must call the lambda exactly
        // once.
        val prompt = rule.activity.getString(R.string.explore_external_link)

        rule.onNodeWithText(prompt + rule.activity.getString(R.string.settings)).performClick()
        assertEquals(1, clicks)
    }
}
