package fm.libro.presentation.screens

import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import fm.libro.lib.ui.compose.UiImage
import fm.libro.presentation.R
import fm.libro.presentation.screens.menu.Settings
import fm.libro.presentation.screens.search.SearchResult
import org.junit.Assert.assertEquals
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
        parcel.setDataPosition(0)

        assertEquals(result, SearchResult.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun settingsItemHasGearAndLabel() {
        assertEquals(UiImage.Res(R.drawable.ic_gear), Settings.icon)
        assertEquals("Settings", Settings.text.asString(ApplicationProvider.getApplicationContext()))
    }
}
