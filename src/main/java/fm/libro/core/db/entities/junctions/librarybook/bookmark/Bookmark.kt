package fm.libro.core.db.entities.junctions.librarybook.bookmark

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A saved position in a book: trackIndex is zero-based, trackSeconds the position within it.
 */
@Entity(tableName = "bookmark")
data class Bookmark(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val isbn: Long,
    val trackIndex: Int,
    val trackSeconds: Float,
    val note: String?,
    val createdAt: Date,
)
