package fm.libro.core.db.entities.download

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A book's download as a whole: its state, percent done, the manifest's part count and version,
 * and the error that ended it.
 */
@Entity(tableName = "download_status")
data class DownloadStatus(
    @PrimaryKey val isbn: Long,
    @ColumnInfo(defaultValue = "'NOT_DOWNLOADED'") val state: State = State.NOT_DOWNLOADED,
    @ColumnInfo(defaultValue = "0") val progress: Int = 0,
    val partCount: Int? = null,
    val version: Int? = null,
    val error: DownloadEntity.Error? = null,
) {
    enum class State {
        NOT_DOWNLOADED,
        DOWNLOADING,
        UNZIPPING,
        READY,
        ERROR,
    }
}
