/*
 * Checks round trips and defaults of small screen models: a search result through a Parcel, the
 * settings menu item's icon and label, and two navigation argument classes through Bundle and
 * SavedStateHandle.
 */
package fm.libro.presentation.screens

import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import fm.libro.lib.ui.compose.UiImage
import fm.libro.presentation.R
import fm.libro.presentation.screens.menu.Settings
import fm.libro.presentation.screens.nowplaying.dialog.BookmarkDialogArgs
import fm.libro.presentation.screens.nowplaying.dialog.TracksBookmarksDialogArgs
import fm.libro.presentation.screens.search.SearchResult
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    @Test
    fun searchResultSurvivesAParcel() {
        val result = SearchResult("Dune", "Frank Herbert", 9780441013593)
        val parcel = Parcel.obtain()
        result.writeToParcel(parcel, 0)
        // Writing leaves the parcel's position at the end of the data, so it must be rewound to 0
        // before reading back.
        parcel.setDataPosition(0)

        assertEquals(result, SearchResult.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun settingsItemHasGearAndLabel() {
        assertEquals(UiImage.Res(R.drawable.ic_gear), Settings.icon)
        assertEquals("Settings", Settings.text.asString(ApplicationProvider.getApplicationContext()))
    }

    @Test
    fun navArgsKeepTheirKeysAndDefaults() {
        val bookmark = BookmarkDialogArgs("Chapter Three", 42L, 2, 3725.5f)
        assertEquals(bookmark, BookmarkDialogArgs.fromBundle(bookmark.toBundle()))
        assertEquals(bookmark, BookmarkDialogArgs.fromSavedStateHandle(bookmark.toSavedStateHandle()))
        // The empty bundle throws, so BookmarkDialogArgs has required arguments with no defaults.
        assertThrows(IllegalArgumentException::class.java) { BookmarkDialogArgs.fromBundle(Bundle()) }

        val sheet = TracksBookmarksDialogArgs(42L, 3)
        assertEquals(sheet, TracksBookmarksDialogArgs.fromBundle(sheet.toBundle()))
        // TracksBookmarksDialogArgs falls back to 0 and 1 when its keys are absent. A key that is
        // present with a null value is still rejected.
        assertEquals(TracksBookmarksDialogArgs(0, 1), TracksBookmarksDialogArgs.fromBundle(Bundle()))
        assertThrows(IllegalArgumentException::class.java) {
            TracksBookmarksDialogArgs.fromSavedStateHandle(SavedStateHandle(mapOf("isbn" to null)))
        }
    }
}
