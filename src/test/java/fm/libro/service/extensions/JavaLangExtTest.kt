/*
 * Covers two string extensions: a case-insensitive contains that also takes nulls, and URL form
 * encoding that also takes null.
 */
package fm.libro.service.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class JavaLangExtTest {
    @Test
    fun containsCaseInsensitiveMatchesNullsAndCase() {
        assertTrue(null.containsCaseInsensitive(null))
        assertFalse("Book".containsCaseInsensitive(null))
        assertFalse(null.containsCaseInsensitive("Book"))
        // Matching ignores case on both sides and looks for a substring.
        assertTrue("The Long BOOK".containsCaseInsensitive("long book"))
        assertFalse("The Long Book".containsCaseInsensitive("short"))
    }

    @Test
    fun urlEncodedEncodesSpacesReservedCharactersAndNull() {
        assertEquals("a+tale+of+two", "a tale of two".urlEncoded)
        assertEquals("%26%3D%3F%2F%23", "&=?/#".urlEncoded)
        // A null string encodes to the empty string rather than failing.
        assertEquals("", (null as String?).urlEncoded)
    }
}
