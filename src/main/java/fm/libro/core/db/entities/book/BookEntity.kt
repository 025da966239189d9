package fm.libro.core.db.entities.book

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A book of the library, as the library sync stores it: trackCount is the number of tracks the
 * book has, sizeBytes the size of its download.
 */
@Entity(tableName = "book")
data class BookEntity(
    @PrimaryKey val isbn: Long,
    val title: String,
    val trackCount: Int? = null,
    val sizeBytes: Long? = null,
    val tracksUpdatedAt: Date? = null,
)
