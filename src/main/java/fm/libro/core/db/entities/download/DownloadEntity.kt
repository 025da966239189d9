package fm.libro.core.db.entities.download

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One part of a book's download, keyed by its system download id (-1 for an API error that
 * belongs to no part).
 */
@Entity(tableName = "download")
data class DownloadEntity(
    @PrimaryKey val id: Long,
    val isbn: Long,
    val downloaded: Boolean = false,
    val unzipped: Boolean = false,
    val incomplete: Boolean = false,
    val error: Error? = null,
    val errorCode: Int? = null,
    val partIndex: Int = 0,
) {
    enum class Error {
        API_FAIL,
        DOWNLOAD_FAIL,
        VERSION_UPDATE,
        UNZIP_FAIL,
        UNZIP_VALIDATION_FILE_NOT_FOUND,
        TRACK_COUNT_DB_INVALID,
        TRACK_COUNT_MISMATCH,
        UNKNOWN,
    }
}
