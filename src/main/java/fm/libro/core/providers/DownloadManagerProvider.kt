package fm.libro.core.providers

import android.net.Uri
import android.os.ParcelFileDescriptor
import fm.libro.core.download.DownloadError

/**
 * The system download manager, as the download jobs use it.
 */
interface DownloadManagerProvider {
    /**
     * Enqueues a download of uri for the book, titled title, and returns its system download id.
     */
    suspend fun request(uri: Uri, useCellular: Boolean, isbn: Long, title: String): Long

    suspend fun removeIds(ids: List<Long>)

    /**
     * Calls block for each of the ids the download manager reports; ids it does not know are
     * skipped.
     */
    suspend fun forEachDownload(
        ids: List<Long>,
        block: suspend (id: Long, isbn: Long, status: DownloadResult, bytesDownloaded: Long, reason: Int) -> Unit
    )

    /**
     * Opens the downloaded file for block; a file that cannot be found gives
     * UNZIP_VALIDATION_FILE_NOT_FOUND.
     */
    suspend fun withFileDescriptor(
        downloadId: Long,
        block: suspend (ParcelFileDescriptor) -> DownloadError?
    ): DownloadError?

    fun getDownloadResult(downloadId: Long): DownloadResult

    fun hasRemainingDownloads(): Boolean

    sealed class DownloadResult {
        data object Success : DownloadResult()

        /**
         * reason is the download manager's reason, or null for a download it no longer knows.
         */
        data class Failure(val reason: Int?) : DownloadResult()

        /**
         * Finished with fewer bytes than the server announced: the link expired during the
         * transfer.
         */
        data object Incomplete : DownloadResult()

        data object InProgress : DownloadResult()
    }
}
