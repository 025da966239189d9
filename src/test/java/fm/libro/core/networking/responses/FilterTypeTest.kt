/*
 * Checks that Gson maps the lowercase JSON strings "checkbox" and "radio" onto the matching
 * FilterType constants.
 */
package fm.libro.core.networking.responses

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class FilterTypeTest {
    @Test
    fun readsItsJsonNames() {
        val types = Gson().fromJson("""["checkbox", "radio"]""", Array<FilterType>::class.java)
        assertEquals(listOf(FilterType.CHECKBOX, FilterType.RADIO), types.toList())
    }
}
