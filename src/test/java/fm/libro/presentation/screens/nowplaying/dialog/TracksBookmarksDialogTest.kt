/*
 * Opens the tracks-and-bookmarks bottom sheet for a three-track book and checks its title, its two
 * tab labels and the track rows of the Tracks tab. It also checks that the close button and the
 * touch-outside area both dismiss the sheet. After dismissal, navigation is back on the
 * walkthrough destination beneath the sheet.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import fm.libro.presentation.R
import fm.libro.presentation.Screens
import fm.libro.presentation.idle
import fm.libro.presentation.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TracksBookmarksDialogTest {
    private val screens = Screens()

    private fun open(): TracksBookmarksDialog {
        // The chapter titles given here are what the Tracks tab should list, in this order.
        screens.addBook(BOOK, "Opening", "The Middle", "Ending")
        screens.navigate(R.id.tracksBookmarksDialog, TracksBookmarksDialogArgs(BOOK, 0).toBundle())
        return screens.shown<TracksBookmarksDialog>()!!
    }

    @Test
    fun showsTheHeaderTheTabsAndTheBooksTracks() {
        val sheet = open()
        val view = sheet.requireView()
        assertEquals("Tracks and bookmarks", view.findViewById<TextView>(R.id.sheet_title).text)
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Tracks", "Bookmarks"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        // The track list loads asynchronously, so the test waits until position 2 (the third
        // track) has a bound view holder.
        val tracks = waitFor({ sheet.childFragmentManager.fragments.filterIsInstance<TrackListFragment>().single().view as RecyclerView }) {
            it.findViewHolderForAdapterPosition(2) != null
        }
        assertEquals(
            listOf("Opening", "The Middle", "Ending"),
            (0..2).map { (tracks.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text }
        )
    }

    @Test
    fun closeAndATouchOutsideDismissIt() {
        // Each pass opens a fresh sheet and dismisses it through a different view.
        for (target in listOf(R.id.sheet_close, R.id.touchOutside)) {
            open().requireView().findViewById<View>(target).performClick()
            idle()
            assertNull(screens.shown<TracksBookmarksDialog>())
            // The sheet's own destination is popped, leaving the walkthrough dialog as the current
            // destination.
            assertEquals(R.id.walkthroughDialogFragment, screens.navController.currentDestination?.id)
        }
    }

    private companion object {
        const val BOOK = 9780000000201L
    }
}
