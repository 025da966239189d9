/*
 * Tests the Bookmarks tab of the tracks-and-bookmarks sheet for a three-track book. Bookmarks are
 * written straight through the DAO before the sheet opens, and each test then reads, taps or
 * swipes the rendered rows. Taps are checked against Robolectric's shadow media player, and swipes
 * through the confirmation alert and the database. The helpers wait for asynchronous work through
 * waitFor, and tests add their bookmarks before calling open so the list loads them.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import fm.libro.core.db.entities.junctions.librarybook.bookmark.Bookmark
import fm.libro.presentation.R
import fm.libro.presentation.Screens
import fm.libro.presentation.idle
import fm.libro.presentation.waitFor
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class BookmarkListFragmentTest {
    private val screens = Screens()
    private val bookmarkDao = screens.component.database.bookmarkDao()
    /**
     * One fixed creation time is shared by every bookmark, so each row's "Added on" text is
     * predictable.
     */
    private val addedOn = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2024-03-04 09:30")!!
    /**
     * The book's track files are kept so tests can register media for them and match a player's
     * data source.
     */
    private val files = screens.addBook(BOOK, "Opening", "The Middle", "Ending")

    private fun addBookmark(trackIndex: Int, seconds: Float, note: String?) = runBlocking {
        bookmarkDao.insert(Bookmark(isbn = BOOK, trackIndex = trackIndex, trackSeconds = seconds, note = note, createdAt = addedOn))
    }

    /** Opens the sheet for the book on its Bookmarks tab; the bookmark list once it shows rows. */
    private fun open(isbn: Long = BOOK, rows: Int = 2): BookmarkListFragment {
        // The second argument is passed as 0 here, as in the other tests.
        screens.navigate(R.id.tracksBookmarksDialog, TracksBookmarksDialogArgs(isbn, 0).toBundle())
        val sheet = screens.shown<TracksBookmarksDialog>()!!
        // Tab 1 is "Bookmarks"; tab 0 is "Tracks".
        sheet.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Waits until the bookmark fragment has a view and, unless rows is 0, until row rows - 1
        // is bound. Passing 0 only waits for the view, which suits a book with no bookmarks.
        return waitFor({ sheet.childFragmentManager.fragments.filterIsInstance<BookmarkListFragment>().singleOrNull() }) {
            it?.view != null && (rows == 0 || it.list.findViewHolderForAdapterPosition(rows - 1) != null)
        }!!
    }

    private val BookmarkListFragment.list get() = requireView().findViewById<RecyclerView>(R.id.list)

    private fun BookmarkListFragment.row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** The row as the next frame draws it, with the swipe's offset. */
    private fun BookmarkListFragment.drawnRow(position: Int): View {
        // Drawing the list into a throwaway bitmap runs a draw pass, so an offset applied while
        // drawing shows up in the row's translationX.
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        return row(position)
    }

    /**
     * The container of the "no bookmarks" title is the view whose visibility switches between the
     * list and the empty state.
     */
    private fun BookmarkListFragment.emptyState() = requireView().findViewById<View>(R.id.no_bookmarks_title).parent as View

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Polls until the newest dialog is an AlertDialog that is showing, so a dialog posted after a
     * click is not missed.
     */
    private fun latestAlert() = waitFor({ ShadowDialog.getLatestDialog() }) { it is AlertDialog && it.isShowing } as AlertDialog

    @Test
    fun showsEachBookmarksTitlePositionNoteAndDateOrTheEmptyState() {
        addBookmark(0, 65f, "Nice start")
        addBookmark(2, 3725.5f, null)
        val bookmarks = open()
        assertEquals(View.GONE, bookmarks.emptyState().visibility)
        val rows = (0..1).map { bookmarks.row(it) }
        assertEquals(
            listOf(listOf("Track 1: Opening", "0:01:05", "Nice start"), listOf("Track 3: Ending", "1:02:05", "")),
            rows.map { row -> listOf(R.id.track_and_time, R.id.bookmark_timestamp, R.id.bookmark_note).map { row.text(it) } }
        )
        rows.forEach { row ->
            val added = row.text(R.id.added_on)
            // Only the date part is fixed text; the time is checked just for containing "9:30",
            // since its exact format can vary.
            assertTrue(added, added.startsWith("Added on Mar 4, 2024 at ") && "9:30" in added)
        }

        // Leaves the first sheet before opening the second, bookmark-free book.
        screens.navController.popBackStack()
        val empty = open(EMPTY, rows = 0)
        waitFor({ empty.emptyState().visibility }) { it == View.VISIBLE }
        assertEquals(0, empty.list.adapter!!.itemCount)
    }

    @Test
    fun aTapPlaysTheBookmarkAndClosesTheSheetUnlessItsTrackIsPastTheLast() {
        // Every track file gets a long duration, so a seek to 3725.5 s is within the file.
        files.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(5_000_000, 0)) }
        val players = mutableListOf<ShadowMediaPlayer>()
        // Collects each player the app creates, so the test can show that the invalid tap made
        // none.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        addBookmark(1, 3725.5f, null)
        addBookmark(3, 10f, "Past the end")
        val bookmarks = open()

        // Row 1 is the bookmark on index 3, but the book has only indices 0 to 2.
        bookmarks.row(1).performClick()
        val invalid = latestAlert()
        assertEquals("Bookmark unavailable", invalid.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertEquals(0, players.size)
        invalid.getButton(BUTTON_POSITIVE).performClick()

        bookmarks.row(0).performClick()
        // Row 0 is the bookmark on track index 1, so exactly one player should start, on files[1].
        val player = waitFor({ players.toList() }) { it.singleOrNull()?.state == ShadowMediaPlayer.State.STARTED }.single()
        assertEquals(DataSource.toDataSource(files[1].path), player.dataSource)
        // Playing from 3725.5 s, the clock having run on since.
        assertTrue(player.currentPositionRaw in 3_725_500..3_727_000)
        // A valid tap also closes the sheet.
        waitFor({ screens.shown<TracksBookmarksDialog>() }) { it == null }
    }

    @Test
    fun aLeftSwipeAsksAndYesDeletesTheRowNoPutsItBack() {
        addBookmark(0, 5f, "First")
        addBookmark(1, 6f, "Second")
        val bookmarks = open()

        bookmarks.swipeLeft(0)
        // A negative translationX means the row is drawn moved left, as a swipe leaves it.
        assertTrue(bookmarks.drawnRow(0).translationX < 0)
        latestAlert().run {
            assertEquals("Delete this bookmark?", findViewById<TextView>(android.R.id.message)!!.text)
            getButton(BUTTON_NEGATIVE).performClick()
        }
        // Answering No animates the row back, so the test polls until its offset returns to 0.
        waitFor({ bookmarks.drawnRow(0).translationX }) { it == 0f }
        assertEquals(2, bookmarks.list.adapter!!.itemCount)

        bookmarks.swipeLeft(0)
        latestAlert().getButton(BUTTON_POSITIVE).performClick()
        // Yes removes the first row's bookmark from the database; the list then shrinks to the
        // remaining one.
        waitFor({ bookmarkDao.getBookmarks(BOOK).first().map { it.note } }) { it == listOf("Second") }
        waitFor({ bookmarks.list.adapter!!.itemCount }) { it == 1 }
        assertEquals("Second", bookmarks.row(0).text(R.id.bookmark_note))
    }

    /** Drags the row from the right edge to the left, as a finger does. */
    private fun BookmarkListFragment.swipeLeft(position: Int) {
        val row = row(position)
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) =
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, action, list.width * (0.9f - step * 0.08f), y, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 10)
        // Several idle passes let the swipe's settling work finish before the row is checked.
        repeat(5) { idle() }
    }

    private companion object {
        const val BOOK = 9780000000301L
        /**
         * EMPTY gets no bookmarks, for the empty-state check.
         */
        const val EMPTY = 9780000000302L
    }
}
