package fm.libro.core.db.entities.junctions.librarybook.bookmark

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao {
    @Insert
    suspend fun insert(bookmark: Bookmark)

    @Query("DELETE FROM bookmark WHERE id = :id")
    suspend fun delete(id: Long)

    /**
     * A book's bookmarks in listening order.
     */
    @Query("SELECT * FROM bookmark WHERE isbn = :isbn ORDER BY trackIndex, trackSeconds")
    fun getBookmarks(isbn: Long): Flow<List<Bookmark>>
}
