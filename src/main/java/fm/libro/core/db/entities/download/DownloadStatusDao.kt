package fm.libro.core.db.entities.download

import androidx.room.Dao
import androidx.room.Query

@Dao
interface DownloadStatusDao {
    /**
     * The first write of every download, so it starts the book's row afresh.
     */
    @Query("INSERT OR REPLACE INTO download_status (isbn, progress) VALUES (:isbn, :progress)")
    suspend fun updateDownloadProgress(isbn: Long, progress: Int)

    @Query("UPDATE download_status SET state = :state, error = NULL WHERE isbn = :isbn")
    suspend fun setDownloadState(isbn: Long, state: DownloadStatus.State)

    /**
     * Progress only grows: a lower percent, as after a part is requested again, is ignored.
     */
    @Query("UPDATE download_status SET progress = :percent WHERE isbn = :isbn AND progress < :percent")
    suspend fun increaseDownloadProgress(isbn: Long, percent: Int)

    @Query("UPDATE download_status SET partCount = :partCount WHERE isbn = :isbn")
    suspend fun updatePartCount(isbn: Long, partCount: Int)

    @Query("UPDATE download_status SET version = :version WHERE isbn = :isbn")
    suspend fun setVersion(isbn: Long, version: Int)

    @Query("SELECT version FROM download_status WHERE isbn = :isbn")
    suspend fun getVersion(isbn: Long): Int?

    @Query("UPDATE download_status SET state = 'ERROR', error = :error WHERE isbn = :isbn")
    suspend fun setDownloadError(isbn: Long, error: DownloadEntity.Error)

    @Query("SELECT partCount FROM download_status WHERE isbn = :isbn")
    suspend fun getPartCount(isbn: Long): Int?

    @Query("UPDATE download_status SET state = 'NOT_DOWNLOADED', progress = 0, error = NULL WHERE isbn = :isbn")
    suspend fun setNotDownloaded(isbn: Long)

    @Query("SELECT * FROM download_status WHERE isbn = :isbn")
    suspend fun getDownloadStatus(isbn: Long): DownloadStatus?
}
