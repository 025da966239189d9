/*
 * Contract for tracking book downloads, keyed by isbn for the whole book and by downloadId for
 * each downloaded part. It exposes live lists of download rows as flows, plus suspend calls that
 * change the book's download state, progress, metadata, tracks and files. The one implementation
 * shown starts a download by resetting progress, fills in per-part rows as parts are added and
 * marked, and finishes with completeDownload. That last call marks the book ready and clears its
 * per-part rows.
 */
package fm.libro.core.repository

import fm.libro.core.book.track.Track
import fm.libro.core.download.Download
import fm.libro.core.download.DownloadError
import fm.libro.core.download.DownloadManifest
import java.io.File
import kotlinx.coroutines.flow.Flow

interface DownloadRepo {
    /**
     * Interval callers can use between progress updates; the implementation fixes it at 500 ms.
     */
    val updateDelayMillis: Long
    fun getIncompleteDownloads(): Flow<List<Download>>
    fun getDownloadsWithError(): Flow<List<Download>>
    fun getAllDownloadsFlow(): Flow<List<Download>>
    fun getCompletedDownloads(): Flow<List<Download>>

    suspend fun replaceTracksForBook(isbn: Long, tracks: List<Track>)
    suspend fun getTracksCount(isbn: Long): Int?
    suspend fun setDownloadStarted(isbn: Long)
    suspend fun getBookTitle(isbn: Long): String?
    suspend fun setDownloadError(isbn: Long, error: DownloadError)
    suspend fun setNotDownloaded(isbn: Long)
    suspend fun setDownloaded(downloadId: Long)
    suspend fun addDownload(isbn: Long, downloadId: Long, partIndex: Int)
    suspend fun getDownloadsForIsbn(isbn: Long): List<Download>
    suspend fun clearDownloadsForIsbn(isbn: Long)
    suspend fun setDownloadIncomplete(downloadId: Long)
    /**
     * Removes the given Download rows.
     */
    suspend fun deleteDownloads(downloads: List<Download>)
    /**
     * In the implementation this marks the book READY and deletes all of its per-part download
     * rows, so call it only after every part has been handled.
     */
    suspend fun completeDownload(isbn: Long)
    suspend fun setDownloadUnzipping(isbn: Long)
    suspend fun setUnzipped(downloadId: Long)
    /**
     * Unlike most getters here this is non-null: it always yields a directory path ending in "/".
     */
    suspend fun getUnzipPath(isbn: Long): String
    suspend fun getPartCount(isbn: Long): Int?
    suspend fun getSizeBytes(isbn: Long): Long?
    suspend fun getVersion(isbn: Long): Int?
    suspend fun getFiles(isbn: Long, useExternal: Boolean): List<File>
    suspend fun deleteTracksAndFiles(isbn: Long)
    suspend fun getDownloadManifest(isbn: Long): DownloadManifest?
    suspend fun updateDownloadMetadata(isbn: Long, partCount: Int, version: Int, sizeBytes: Long)
    suspend fun increaseDownloadProgress(isbn: Long, bytesDownloaded: Long)
    suspend fun setErrorForPart(downloadId: Long, error: DownloadError)
    suspend fun setErrorCodeForPart(downloadId: Long, errorCode: Int)
    /**
     * Records an error that is not tied to any part; the defaults record API_FAIL with no
     * HTTP-style code.
     */
    suspend fun setApiError(isbn: Long, errorCode: Int? = null, error: DownloadError = DownloadError.API_FAIL)
}
