package fm.libro.core.db.entities.book.track

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TrackDao {
    @Query("DELETE FROM track WHERE isbn = :isbn")
    suspend fun deleteTracksForBook(isbn: Long)

    @Insert
    suspend fun insertTracks(tracks: Array<TrackEntity>)

    @Transaction
    suspend fun replaceTracksForBook(isbn: Long, tracks: Array<TrackEntity>) {
        deleteTracksForBook(isbn)
        insertTracks(tracks)
    }

    @Query("SELECT * FROM track WHERE isbn = :isbn ORDER BY trackIndex")
    suspend fun getTracksForBook(isbn: Long): List<TrackEntity>
}
