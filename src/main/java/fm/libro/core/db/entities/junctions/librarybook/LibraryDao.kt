package fm.libro.core.db.entities.junctions.librarybook

import androidx.room.Dao
import androidx.room.Query
import java.util.Date

@Dao
interface LibraryDao {
    @Query("UPDATE library_book SET updatedAt = :date, changed = 1 WHERE isbn = :isbn")
    suspend fun touchAndChangeBookForAllUsers(isbn: Long, date: Date)

    @Query("UPDATE library_book SET updatedAt = :date WHERE isbn = :isbn")
    suspend fun touchBookForAllUsers(isbn: Long, date: Date)
}
