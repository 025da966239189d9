package fm.libro.core.db

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as milliseconds since the epoch.
 */
class DateConverter {
    @TypeConverter
    fun fromMillis(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toMillis(date: Date?): Long? = date?.time
}
