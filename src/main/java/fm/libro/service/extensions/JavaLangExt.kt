/*
 * Null-tolerant String extensions for a case-insensitive containment check and for URL form
 * encoding.
 */
package fm.libro.service.extensions

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Locale

fun String?.containsCaseInsensitive(other: String?) =
        if (this == null && other == null) {
            true
        } else {
            // Two nulls count as a match, but one null against a value gives false. Otherwise both
            // sides are lowercased with the default locale before contains runs.
            takeIf { this != null && other != null }
                ?.lowercase(Locale.getDefault())
                ?.contains(other!!.lowercase(Locale.getDefault()))
                ?: false
        }

val String?.urlEncoded: String
    @Throws(UnsupportedEncodingException::class)
    get() {
        return if (Charset.isSupported("UTF-8")) {
            // A null receiver is encoded as the empty string, and for example "a b" becomes "a+b".
            URLEncoder.encode(this ?: "", "UTF-8")
        } else {
            @Suppress("DEPRECATION")
            URLEncoder.encode(this ?: "")
        }

}
