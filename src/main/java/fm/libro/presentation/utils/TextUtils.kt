package fm.libro.presentation.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sets every span on the first occurrence of target; without one the text stays plain.
 */
fun SpannableString.addSpans(target: String, vararg spans: Any): SpannableString {
    val start = indexOf(target)
    if (start >= 0) {
        // Exclusive on both ends, so the spans do not grow over text inserted at either edge of
        // the match.
        spans.forEach { setSpan(it, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
    return this
}

/**
 * A position in seconds as hours, minutes and seconds, e.g. 3725.4 as "1:02:05".
 */
fun secondsToHMS(seconds: Float): String {
    // toLong drops the fraction, so 59.9 gives "0:00:59"; hours are not capped at 24.
    val total = seconds.toLong()
    return "%d:%02d:%02d".format(total / 3600, total % 3600 / 60, total % 60)
}

/**
 * Formatted in the device's default locale, so month and day names follow it.
 */
fun getUserReadableDate(date: Date, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(date)

/**
 * The time of day in the device's 12 or 24 hour format.
 */
fun getUserReadableTime(date: Date, context: Context): String =
    DateFormat.getTimeFormat(context).format(date)
