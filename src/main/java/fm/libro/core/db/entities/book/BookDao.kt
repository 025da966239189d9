package fm.libro.core.db.entities.book

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.util.Date

@Dao
interface BookDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(book: BookEntity)

    @Query("UPDATE book SET sizeBytes = :sizeBytes WHERE isbn = :isbn")
    suspend fun updateSizeBytes(isbn: Long, sizeBytes: Long)

    @Query("UPDATE book SET tracksUpdatedAt = :date WHERE isbn = :isbn")
    suspend fun touchBookTracks(isbn: Long, date: Date)

    @Query("SELECT title FROM book WHERE isbn = :isbn")
    suspend fun getBookTitle(isbn: Long): String?

    @Query("SELECT trackCount FROM book WHERE isbn = :isbn")
    suspend fun getTracksCount(isbn: Long): Int?

    @Query("SELECT sizeBytes FROM book WHERE isbn = :isbn")
    suspend fun getSizeBytes(isbn: Long): Long?
}
