/*
 * Opens the library intro dialog over the launched app and checks that each of its two close
 * controls dismisses it.
 */
package fm.libro.presentation.screens.library

import android.view.View
import fm.libro.presentation.R
import fm.libro.presentation.Screens
import fm.libro.presentation.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryIntroDialogTest {
    private val screens = Screens()

    @Test
    fun theArrowAndTheCancelButtonEachNavigateBack() {
        // One Screens instance serves both passes. Each pass reopens the dialog and, once it
        // closes, expects the walkthrough shown at launch underneath.
        for (button in listOf(R.id.down_arrow, R.id.dark_mode_cancel)) {
            screens.navigate(R.id.libraryIntroDialog)
            screens.shown<LibraryIntroDialog>()!!.requireView().findViewById<View>(button).performClick()
            idle()
            assertNull(screens.shown<LibraryIntroDialog>())
            assertEquals(R.id.walkthroughDialogFragment, screens.navController.currentDestination?.id)
        }
    }
}
