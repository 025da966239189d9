package fm.libro.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The API's dates: ISO 8601 in UTC, such as 2024-05-01T12:30:00Z.
 */
object ApiDateFormat {
    private const val PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /**
     * A missing or unreadable date gives null.
     */
    fun dateFromString(value: String?): Date? {
        value ?: return null

        // SimpleDateFormat is not thread-safe, so each call makes its own.
        val format = SimpleDateFormat(PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return try {
            format.parse(value)
        } catch (e: ParseException) {
            null
        }
    }
}
