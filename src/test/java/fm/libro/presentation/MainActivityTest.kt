/*
 * Launches MainActivity under Robolectric and checks its first screen and its handling of a
 * download notification tap. The launch test finds the walkthrough fragment through Screens. It
 * then reads every text in the Compose semantics tree and prints them.
 */
package fm.libro.presentation

import android.app.DownloadManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import fm.libro.core.receiver.DownloadReceiver
import fm.libro.presentation.screens.walkthrough.WalkthroughDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The README's start command runs this: it prints what the first screen shows. */
    @Test
    fun launchingShowsTheWalkthrough() {
        ActivityScenario.launch(MainActivity::class.java).onActivity {
            assertNotNull(Screens(it).shown<WalkthroughDialogFragment>())
        }
        // The texts come from every node that defines the Text property, flattened and kept in
        // tree order. The assertion below compares them exactly.
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("The app started; the first screen, the walkthrough, shows:\n" + texts.joinToString("\n") { "  $it" })
        assertEquals(
            listOf("What's new", "A fresh new look", "Your library, downloads and bookmarks in one place.", "Done"),
            texts
        )
    }

    @Test
    fun aNotificationTapStartsTheLaunchActivity() {
        val app = ApplicationProvider.getApplicationContext<LibroApplication>()
        // A notification click broadcast, given directly to a new DownloadReceiver, is expected to
        // start MainActivity. The test reads this from the shadow application's next started
        // activity.
        DownloadReceiver().onReceive(app, Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
