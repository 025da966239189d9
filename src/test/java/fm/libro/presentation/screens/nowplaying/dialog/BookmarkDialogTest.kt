/*
 * Drives the bookmark dialog through the app's navigation. Each test opens it with a track name, a
 * book key, a zero-based track index and a position in seconds, then reads its message and presses
 * its buttons. The first test cancels, then saves a note, and reads the bookmark back from the
 * database's DAO. Exactly one row comes back, so the cancel stored nothing.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fm.libro.presentation.R
import fm.libro.presentation.Screens
import fm.libro.presentation.idle
import fm.libro.presentation.waitFor
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookmarkDialogTest {
    private val screens = Screens()

    private fun open(trackName: String?): AlertDialog {
        // Index 2 is shown as "Track 3", and 3725.5 s as 1:02:05 (3600 + 120 + 5, with the half
        // second dropped).
        screens.navigate(R.id.bookmarkDialog, BookmarkDialogArgs(trackName, BOOK, 2, 3725.5f).toBundle())
        return screens.shown<BookmarkDialog>()!!.requireDialog() as AlertDialog
    }

    /**
     * Reads the dialog's standard message view as plain text.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun showsTheTrackAndPositionAndSaveStoresTheNoteCancelNothing() {
        open("Chapter Three").run {
            assertEquals("Track 3, Chapter Three, at 1:02:05", message())
            getButton(BUTTON_NEGATIVE).performClick()
        }
        idle()
        assertNull(screens.shown<BookmarkDialog>())

        open("Chapter Three").run {
            findViewById<EditText>(R.id.note)!!.setText("The twist")
            getButton(BUTTON_POSITIVE).performClick()
        }
        // Saving is asynchronous, so the DAO's flow is polled until it returns a row.
        val saved = waitFor({ screens.component.database.bookmarkDao().getBookmarks(BOOK).first() }) { it.isNotEmpty() }
        assertEquals(listOf(listOf(BOOK, 2, 3725.5f, "The twist")), saved.map { listOf(it.isbn, it.trackIndex, it.trackSeconds, it.note) })
        assertNull(screens.shown<BookmarkDialog>())
    }

    @Test
    fun withoutATrackNameTheMessageHasNoChapter() {
        // A null track name drops the ", name," part and joins the track and position with " at ".
        assertEquals("Track 3 at 1:02:05", open(null).message())
    }

    private companion object {
        const val BOOK = 9780000000101L
    }
}
