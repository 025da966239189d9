package fm.libro.core.db.entities.junctions.librarybook

import androidx.room.Entity
import java.util.Date

/**
 * A book in a user's library; changed marks an entry the library sync has to send.
 */
@Entity(tableName = "library_book", primaryKeys = ["libraryId", "isbn"])
data class LibraryBookEntity(
    val libraryId: LibraryId,
    val isbn: Long,
    val updatedAt: Date? = null,
    val changed: Boolean = false,
)
