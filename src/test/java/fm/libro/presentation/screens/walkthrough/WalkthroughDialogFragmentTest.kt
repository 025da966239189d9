/*
 * Launches MainActivity under a Compose test rule and checks the walkthrough dialog it opens. The
 * dialog's single page has no page indicator, and both the Done button and the other clickable
 * control close it. Closing leaves no walkthrough fragment, no current navigation destination and
 * no "What's new" text on screen.
 */
package fm.libro.presentation.screens.walkthrough

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import fm.libro.presentation.MainActivity
import fm.libro.presentation.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalkthroughDialogFragmentTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Looked up anew each call, so it returns null once the dialog is gone.
     */
    private fun walkthrough() = Screens(compose.activity).shown<WalkthroughDialogFragment>()

    private fun assertClosed() {
        compose.waitForIdle()
        assertNull(walkthrough())
        // The walkthrough is the only destination here, so closing it leaves the controller with
        // none.
        assertNull(Screens(compose.activity).navController.currentDestination)
        compose.onAllNodesWithText("What's new").assertCountEquals(0)
    }

    @Test
    fun itsSinglePageHasNoIndicatorAndDoneClosesIt() {
        walkthrough()!!.viewModel.uiState.value.run {
            assertEquals(1, pageItems.size)
            assertFalse(shouldShowPageIndicator)
        }
        compose.onNodeWithText("Done").performClick()
        assertClosed()
    }

    @Test
    fun theCloseButtonClosesIt() {
        // onNode requires exactly one match, so this only works while the close button is the
        // single clickable node besides Done.
        compose.onNode(hasClickAction() and !hasText("Done")).performClick()
        assertClosed()
    }
}
