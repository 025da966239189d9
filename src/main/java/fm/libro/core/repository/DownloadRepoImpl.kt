/*
 * Room-DAO and network backed implementation of DownloadRepo, plus mappers between database
 * entities, API responses and domain models. Book-level state (progress, status, part count,
 * version) lives in downloadStatusDao, per-part rows in downloadDao, and size, title and track
 * count in bookDao. getDownloadManifest calls the API and records any failure as a download row
 * with id -1 before returning null. Progress is stored as a percentage of the size that bookDao
 * holds, so updateDownloadMetadata should run before increaseDownloadProgress reports bytes.
 * Otherwise the size lookup returns null and each report adds 0.
 */
package fm.libro.core.repository

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import fm.libro.core.book.track.Track
import fm.libro.core.datastore.AppSettingsDao
import fm.libro.core.datastore.SupportedSettings
import fm.libro.core.db.entities.book.BookDao
import fm.libro.core.db.entities.book.track.TrackDao
import fm.libro.core.db.entities.book.track.TrackEntity
import fm.libro.core.db.entities.download.DownloadDao
import fm.libro.core.db.entities.download.DownloadEntity
import fm.libro.core.db.entities.download.DownloadStatus
import fm.libro.core.db.entities.download.DownloadStatusDao
import fm.libro.core.db.entities.junctions.librarybook.LibraryDao
import fm.libro.core.download.Download
import fm.libro.core.download.DownloadError
import fm.libro.core.download.DownloadManifest
import fm.libro.core.download.DownloadTrack
import fm.libro.core.filesystem.FileDao
import fm.libro.core.manager.DownloadException
import fm.libro.core.networking.DownloadApi
import fm.libro.core.networking.responses.ApiTrack
import fm.libro.core.networking.responses.DownloadManifestResponse
import fm.libro.core.networking.responses.toDomain
import fm.libro.core.providers.DateProvider
import fm.libro.core.utils.getVersionString
import fm.libro.logger.LogUtils
import fm.libro.rest.response.NetworkResponse
import fm.libro.rest.response.ServiceFailure
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Copies every field except errorCode, which Download does not carry.
 */
fun DownloadEntity.toDomain(): Download {
    return Download(isbn, id, partIndex, downloaded, unzipped, incomplete, error.toDomain())
}

/**
 * partIndex is passed by name because it does not follow error in the entity constructor's
 * positional order.
 */
fun Download.toData(): DownloadEntity {
    return DownloadEntity(id, isbn, downloaded, unzipped, incomplete, error.toData(), partIndex = partIndex)
}

// Errors are mapped between layers by enum name; unmatched or missing values become UNKNOWN.
private fun DownloadEntity.Error?.toDomain(): DownloadError {
    return this?.run { DownloadError.entries.find { it.name == this.name } } ?: DownloadError.UNKNOWN
}

/**
 * A null receiver gives a null name, which matches no entry, so it becomes UNKNOWN.
 */
fun DownloadError?.toData(): DownloadEntity.Error {
    return DownloadEntity.Error.entries.find { it.name == this?.name } ?: DownloadEntity.Error.UNKNOWN
}

fun List<Track>.toData(): List<TrackEntity> {
    return map { it.toData() }
}

private fun Track.toData(): TrackEntity {
    return TrackEntity(isbn, trackIndex, length, trackTitle.title, createdAt, updatedAt)
}

/**
 * Each track is tagged with the manifest's isbn, because the API tracks carry none of their own.
 */
fun DownloadManifestResponse.toDomain(): DownloadManifest {
    return DownloadManifest(isbn, parts.toDomain(), tracks.map { track -> track.toDomain(isbn) }, expiresAt, version, sizeBytes)
}

/**
 * The API's one-indexed track number becomes the domain track number unchanged.
 */
private fun ApiTrack.toDomain(isbn: Long): DownloadTrack {
    return DownloadTrack(isbn, trackNumberOneIndexed, lengthSeconds, chapterTitle, createdAt, updatedAt)
}

private const val UPDATE_DELAY_MILLIS = 500L

/**
 * Holds no mutable state of its own; every call goes straight to an injected DAO, the API or the
 * settings store.
 */
class DownloadRepoImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val downloadApi: DownloadApi,
    private val downloadStatusDao: DownloadStatusDao,
    private val downloadDao: DownloadDao,
    private val trackDao: TrackDao,
    private val bookDao: BookDao,
    private val fileDao: FileDao,
    private val libraryDao: LibraryDao,
    private val dateProvider: DateProvider,
    private val appSettingsDao: AppSettingsDao,
    private val log: LogUtils
): DownloadRepo {
    /**
     * Returns null on every failure path, after each has logged and stored an API error row for
     * the isbn.
     */
    override suspend fun getDownloadManifest(isbn: Long): DownloadManifest? {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // The app's version name and long version code are combined and sent with the request.
        val versionString = getVersionString(packageInfo.versionName!!, PackageInfoCompat.getLongVersionCode(packageInfo))

        val result = downloadApi.getDownloadManifest(isbn, versionString)

        return when (result) {
            is NetworkResponse.SuccessWithBody -> {
                val manifest = result.body
                // A successful response that lists no parts is treated as a failure, with no error
                // code recorded.
                if (manifest.parts.isEmpty()) {
                    onApiException(isbn, "Download failure: Api manifest empty", downloadMessage = "Download manifest returned empty list for isbn $isbn")
                    return null
                }

                manifest.toDomain()
            }
            is ServiceFailure -> {
                // Only ServiceFailure supplies a code; other failure responses store a null
                // errorCode.
                onApiException(isbn, "Download failure: Api error", result.code)
            }
            else -> {
                onApiException(isbn, "Download failure: Api error")
            }
        }
    }

    override val updateDelayMillis: Long
        get() = UPDATE_DELAY_MILLIS

    /**
     * The default downloadMessage is evaluated from errorCode, so a null code reads "error code:
     * null".
     */
    private suspend fun onApiException(isbn: Long, logMessage: String, errorCode: Int? = null, downloadMessage: String = "api exception with error code: $errorCode"): DownloadManifest? {
        log.download(downloadMessage)
        log.logNonFatal(DownloadException.ApiException(logMessage))

        // Stores the failure as a download row; onApiException itself always returns null so
        // callers can return its result directly.
        setApiError(isbn, errorCode)

        return null
    }

    /**
     * Progress is reset to 0 before the state switches to DOWNLOADING, so observers never see the
     * new state with old progress.
     */
    override suspend fun setDownloadStarted(isbn: Long) {
        downloadStatusDao.updateDownloadProgress(isbn = isbn, progress = 0)
        downloadStatusDao.setDownloadState(isbn, DownloadStatus.State.DOWNLOADING)
        // Updates the book's library entry for all users with the current date.
        libraryDao.touchAndChangeBookForAllUsers(isbn, dateProvider.getDate())
    }

    /**
     * Converts a byte count into the percentage of the book's stored size and passes it as an
     * increment. For example, 5,000,000 bytes of a 20,000,000-byte book gives 5,000,000 * 100 /
     * 20,000,000 = 25. Integer division rounds down, so chunks under 1% add nothing.
     */
    override suspend fun increaseDownloadProgress(isbn: Long, bytesDownloaded: Long) {
        val totalBytes = getSizeBytes(isbn)

        // With no stored size the increment is 0, so progress stays put until
        // updateDownloadMetadata has saved sizeBytes.
        val percent = if(totalBytes != null)
            (bytesDownloaded * 100) / totalBytes
        else 0L

        downloadStatusDao.increaseDownloadProgress(isbn, percent.toInt())
    }

    override suspend fun setDownloadUnzipping(isbn: Long) {
        downloadStatusDao.setDownloadState(isbn, DownloadStatus.State.UNZIPPING)
    }

    /**
     * Deletes the per-part rows, including any id -1 API error row, once the book is marked READY.
     */
    override suspend fun completeDownload(isbn: Long) {
        downloadStatusDao.setDownloadState(isbn, DownloadStatus.State.READY)
        downloadDao.clearDownloadsForIsbn(isbn)
        libraryDao.touchBookForAllUsers(isbn, dateProvider.getDate())
    }

    /**
     * Part count and version go to the download status; size goes to the book row, where
     * getSizeBytes and the progress maths read it.
     */
    override suspend fun updateDownloadMetadata(
        isbn: Long,
        partCount: Int,
        version: Int,
        sizeBytes: Long
    ) {
        downloadStatusDao.updatePartCount(isbn, partCount)
        downloadStatusDao.setVersion(isbn, version)
        bookDao.updateSizeBytes(isbn, sizeBytes)
    }

    override suspend fun getVersion(isbn: Long): Int? {
        return downloadStatusDao.getVersion(isbn)
    }

    override suspend fun setDownloaded(downloadId: Long) {
        downloadDao.setDownloaded(downloadId)
    }

    override suspend fun setDownloadError(isbn: Long, error: DownloadError) {
        downloadStatusDao.setDownloadError(isbn, error.toData())
    }

    override suspend fun getPartCount(isbn: Long): Int? {
        return downloadStatusDao.getPartCount(isbn)
    }

    override suspend fun setNotDownloaded(isbn: Long) {
        downloadStatusDao.setNotDownloaded(isbn)
    }

    override suspend fun addDownload(isbn: Long, downloadId: Long, partIndex: Int) {
        // Only id, isbn and partIndex are given; the flags and error come from DownloadEntity's
        // defaults.
        downloadDao.insert(DownloadEntity(id = downloadId, isbn = isbn, partIndex = partIndex))
    }
    override suspend fun getDownloadsForIsbn(isbn: Long): List<Download> {
        return downloadDao.getDownloadsForIsbn(isbn).map { it.toDomain() }
    }

    override suspend fun deleteDownloads(downloads: List<Download>) {
        // Each domain Download is turned back into an entity and all are deleted in one DAO call.
        downloadDao.delete(*downloads.map { it.toData() }.toTypedArray())
    }

    /**
     * The row is inserted into the same table as part rows, so it shows up in getDownloadsForIsbn
     * and the flows, and clearDownloadsForIsbn removes it.
     */
    override suspend fun setApiError(isbn: Long, errorCode: Int?, error: DownloadError) {
        // we use a download with id -1 because apiError is not associated with a certain downloadid
        downloadDao.insert(DownloadEntity(id = -1, isbn = isbn, error = error.toData(), errorCode = errorCode))
    }

    override suspend fun setErrorForPart(
        downloadId: Long,
        error: DownloadError
    ) {
        downloadDao.setError(downloadId, error.toData())
    }

    override suspend fun setErrorCodeForPart(downloadId: Long, errorCode: Int) {
        downloadDao.setErrorCode(downloadId, errorCode)
    }

    override suspend fun setDownloadIncomplete(downloadId: Long) {
        downloadDao.setIncomplete(downloadId)
    }

    /**
     * Each emission from the DAO is re-mapped to domain objects; the four flows differ only in
     * which DAO query they observe.
     */
    override fun getAllDownloadsFlow(): Flow<List<Download>> {
        return downloadDao.getAllDownloadsFlow().map { entities -> entities.map { it.toDomain() } }
    }

    override fun getCompletedDownloads(): Flow<List<Download>> {
        return downloadDao.getCompletedDownloads().map { entities -> entities.map { it.toDomain() } }
    }

    override fun getDownloadsWithError(): Flow<List<Download>> {
        return downloadDao.getDownloadsWithError().map { entities -> entities.map { it.toDomain() } }
    }

    override fun getIncompleteDownloads(): Flow<List<Download>> {
        return downloadDao.getIncompleteDownloads().map { entities -> entities.map { it.toDomain() } }
    }

    override suspend fun setUnzipped(downloadId: Long) {
        downloadDao.setUnzipped(downloadId)
    }

    override suspend fun clearDownloadsForIsbn(isbn: Long) {
        downloadDao.clearDownloadsForIsbn(isbn)
    }

    /**
     * Tracks are removed from the database before the book's files are deleted from storage.
     */
    override suspend fun deleteTracksAndFiles(isbn: Long) {
        trackDao.deleteTracksForBook(isbn)
        fileDao.deleteAllFiles(isbn)
    }

    /**
     * After the tracks are replaced, the book's track timestamp is set to the current date.
     */
    override suspend fun replaceTracksForBook(isbn: Long, tracks: List<Track>) {
        trackDao.replaceTracksForBook(isbn, tracks.toData().toTypedArray())
        bookDao.touchBookTracks(isbn, dateProvider.getDate())
    }

    override suspend fun getBookTitle(isbn: Long): String? {
        return bookDao.getBookTitle(isbn)
    }

    override suspend fun getTracksCount(isbn: Long): Int? {
        return bookDao.getTracksCount(isbn)
    }

    override suspend fun getSizeBytes(isbn: Long): Long? {
        return bookDao.getSizeBytes(isbn)
    }

    override suspend fun getFiles(isbn: Long, useExternal: Boolean): List<File> {
        return fileDao.getFiles(isbn, useExternal)
    }

    /**
     * The directory follows the UseExternalStorage setting at call time; the trailing "/" lets
     * callers append file names directly.
     */
    override suspend fun getUnzipPath(isbn: Long): String {
        val useExternalStorage = appSettingsDao.getSetting(SupportedSettings.UseExternalStorage)
        return fileDao.getDirectory(isbn, useExternalStorage) + "/"
    }
}
