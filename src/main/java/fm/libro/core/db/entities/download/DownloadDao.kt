package fm.libro.core.db.entities.download

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: DownloadEntity)

    @Delete
    suspend fun delete(vararg entities: DownloadEntity)

    @Query("DELETE FROM download WHERE isbn = :isbn")
    suspend fun clearDownloadsForIsbn(isbn: Long)

    @Query("UPDATE download SET downloaded = 1 WHERE id = :id")
    suspend fun setDownloaded(id: Long)

    @Query("SELECT * FROM download WHERE isbn = :isbn ORDER BY partIndex")
    suspend fun getDownloadsForIsbn(isbn: Long): List<DownloadEntity>

    @Query("UPDATE download SET error = :error WHERE id = :id")
    suspend fun setError(id: Long, error: DownloadEntity.Error)

    @Query("UPDATE download SET errorCode = :errorCode WHERE id = :id")
    suspend fun setErrorCode(id: Long, errorCode: Int)

    @Query("UPDATE download SET incomplete = 1 WHERE id = :id")
    suspend fun setIncomplete(id: Long)

    @Query("UPDATE download SET unzipped = 1 WHERE id = :id")
    suspend fun setUnzipped(id: Long)

    @Query("SELECT * FROM download ORDER BY isbn, partIndex")
    fun getAllDownloadsFlow(): Flow<List<DownloadEntity>>

    /**
     * The unzipped parts, which watchUnzipped counts against the book's part count.
     */
    @Query("SELECT * FROM download WHERE unzipped = 1 ORDER BY isbn, partIndex")
    fun getCompletedDownloads(): Flow<List<DownloadEntity>>

    /**
     * Parts with an error or a failure code from the download manager.
     */
    @Query("SELECT * FROM download WHERE error IS NOT NULL OR errorCode IS NOT NULL ORDER BY isbn, partIndex")
    fun getDownloadsWithError(): Flow<List<DownloadEntity>>

    @Query("SELECT * FROM download WHERE incomplete = 1 ORDER BY isbn, partIndex")
    fun getIncompleteDownloads(): Flow<List<DownloadEntity>>
}
