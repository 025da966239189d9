package fm.libro.core.db.entities.book.track

import androidx.room.Entity
import java.util.Date

/**
 * A stored track of a book: trackIndex is zero-based, length in milliseconds, title the track
 * title's text.
 */
@Entity(tableName = "track", primaryKeys = ["isbn", "trackIndex"])
data class TrackEntity(
    val isbn: Long,
    val trackIndex: Int,
    val length: Long,
    val title: String,
    val createdAt: Date?,
    val updatedAt: Date?,
)
