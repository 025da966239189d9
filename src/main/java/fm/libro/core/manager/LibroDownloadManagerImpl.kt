/*
 * Drives audiobook downloads through a DownloadManagerProvider and keeps each book's state in
 * DownloadRepo. downloadAudiobook fetches the book's manifest, replaces its tracks and enqueues
 * one request per part. Watchers started at construction then react to repo flows. They poll byte
 * progress, unzip parts as they finish downloading, retry incomplete parts, validate and complete
 * books whose parts are all unzipped, and cancel books whose parts report an error. The state they
 * share is bookJobs: a book's SupervisorJob parents its per-book coroutines, and without an entry,
 * manifest fetches, retries and unzips are refused.
 */
package fm.libro.core.manager

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build

import dagger.hilt.android.qualifiers.ApplicationContext

import fm.libro.core.DispatcherProvider
import fm.libro.core.R
import fm.libro.core.book.track.Track
import fm.libro.core.book.track.TrackTitle
import fm.libro.core.datastore.AppSettingsDao
import fm.libro.core.datastore.SupportedSettings
import fm.libro.core.download.Download
import fm.libro.core.download.DownloadError
import fm.libro.core.download.DownloadManifest
import fm.libro.core.download.DownloadTrack
import fm.libro.core.providers.DownloadManagerProvider
import fm.libro.core.providers.DownloadManagerProvider.DownloadResult
import fm.libro.core.receiver.DownloadReceiver
import fm.libro.core.repository.DownloadRepo
import fm.libro.core.utils.ApiDateFormat
import fm.libro.logger.LogUtils

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Titles longer than this are cut in getPartTitle: a 30-character title becomes its first 25
 * characters plus "...", 28 in all.
 */
private const val TITLE_LIMIT = 25
private const val UNZIP_TIMEOUT_MILLIS = 5 * 60 * 1000L

class LibroDownloadManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val downloadRepo: DownloadRepo,
    private val appSettingsDao: AppSettingsDao,
    private val dispatchers: DispatcherProvider,
    internal val log: LogUtils,
    private val downloadManager: DownloadManagerProvider
) : LibroDownloadManager {
    /**
     * Coroutines launched here with a book's supervisor in their context become children of that
     * supervisor rather than of this scope's own Job, so cancelling one book stops only its work.
     */
    private val scope = CoroutineScope(dispatchers.io())

    /**
     * One SupervisorJob per book. An entry is added by downloadAudiobook and removed at the end of
     * cancelAudiobookDownload. watchDownloaded, getDownloadManifest, retryFailedDownloadPart and
     * unzipFile all check it first.
     */
    private val bookJobs = ConcurrentHashMap<BookId, Job>()
    /**
     * Ids of downloads whose unzip coroutine was already launched, so repeated emissions of the
     * same downloaded row do not start a second unzip.
     */
    private val unzipStarted = mutableListOf<Long>()
    /**
     * Non-null once registerReceiver has run, which makes registration happen at most once per
     * instance.
     */
    private var receiver: DownloadReceiver? = null

    /**
     * Each watcher collects its repo flow in scope for as long as the scope lives.
     */
    init {
        watchDownloadProgress()
        watchDownloaded()
        watchIncomplete()
        watchUnzipped()
        watchErrors()
    }

    /**
     * Installs a fresh supervisor before starting the async body, so that getDownloadManifest
     * inside it finds one. The returned Deferred yields false when no manifest is obtained, and
     * true once every part is enqueued.
     */
    override suspend fun downloadAudiobook(isbn: BookId): Deferred<Boolean> {
        log.download("download audiobook $isbn")

        // The old job is only cancelled, not joined, so its children may still be finishing while
        // the new download starts.
        bookJobs[isbn]?.cancel()
        val supervisor = SupervisorJob()
        bookJobs[isbn] = supervisor

        val result = scope.async(supervisor) {
            downloadRepo.setDownloadStarted(isbn)
            // Old tracks and files are removed before anything new is enqueued, so leftovers of an
            // earlier attempt don't count in validateTrackCount.
            downloadRepo.deleteTracksAndFiles(isbn)

            val bookTitle = downloadRepo.getBookTitle(isbn).orEmpty()
            val useCellular = appSettingsDao.getSetting(SupportedSettings.UseCellular)

            val downloadManifest = getDownloadManifest(isbn).await() ?: return@async false

            // Tracks are stored before parts are enqueued; validateTrackCount later compares this
            // stored count with the number of files on disk.
            updateTracks(isbn, downloadManifest.tracks)
            handleBookManifestParts(downloadManifest, isbn, bookTitle, useCellular)

            true
        }

        result.invokeOnCompletion {
            log.download("$isbn download job completed $it")
        }

        return result
    }

    /**
     * Saves the manifest's part count, version and size, then enqueues every part in manifest
     * order with a numbered title.
     */
    private suspend fun handleBookManifestParts(
        downloadManifest: DownloadManifest,
        isbn: BookId,
        bookTitle: String,
        useCellular: Boolean
    ) {
        val partCount = downloadManifest.parts.size

        // This part count is what watchUnzipped compares against the number of unzipped downloads
        // to decide the book is finished.
        downloadRepo.updateDownloadMetadata(isbn, partCount, downloadManifest.version, downloadManifest.sizeBytes.toLong())

        for ((partIndex, part) in downloadManifest.parts.withIndex()) {
            val uri = Uri.parse(part.url)
            val partTitle = getPartTitle(context, bookTitle, partIndex, partCount)

            val downloadId = downloadManager.request(uri, useCellular, isbn, partTitle)
            // The part index is stored with the download id so a retry can find the matching
            // manifest part again.
            downloadRepo.addDownload(isbn, downloadId, partIndex)
            log.download("download enqueued, id: $downloadId, isbn: $isbn")
        }
    }

    /**
     * Re-enqueues only the given parts, after checking that the remote manifest version still
     * matches the stored one.
     */
    private suspend fun retryFailedDownloadPart(
        isbn: BookId,
        downloadsToRetry: List<Download>
    ) {
        val downloadIds = downloadsToRetry.map { it.id }

        log.download("retry audiobook $isbn parts $downloadIds")

        // Without a supervisor the book is no longer active, so the parts are not retried and
        // DOWNLOAD_FAIL is recorded as the book's API error instead.
        val supervisor: Job = bookJobs[isbn] ?: run {
            scope.launch {
                downloadRepo.setApiError(isbn, null, DownloadError.DOWNLOAD_FAIL)
            }

            return
        }

        scope.launch(supervisor) {
            val bookTitle = downloadRepo.getBookTitle(isbn).orEmpty()
            val useCellular = appSettingsDao.getSetting(SupportedSettings.UseCellular)

            val downloadManifest = getDownloadManifest(isbn).await() ?: return@launch

            val localVersion = downloadRepo.getVersion(isbn)

            // A stored part index is only meaningful for the manifest version it came from. A
            // missing or different local version gives VERSION_UPDATE, and nothing is re-enqueued.
            if (localVersion == null || localVersion != downloadManifest.version) {
                log.download(
                    "Retry started, version does not match. Local - $localVersion Remote - " +
                            downloadManifest.version
                )

                downloadRepo.setApiError(isbn, null, DownloadError.VERSION_UPDATE)

                return@launch
            }

            val partCount = downloadManifest.parts.size
            updateTracks(isbn, downloadManifest.tracks)

            downloadRepo.updateDownloadMetadata(
                isbn,
                partCount,
                downloadManifest.version,
                downloadManifest.sizeBytes.toLong()
            )

            // Delete failed downloads
            downloadManager.removeIds(downloadIds)
            // The failed ids are removed from both the download manager and the repo before new
            // requests are added, so each retried part index ends up with one download row again.
            downloadRepo.deleteDownloads(downloadsToRetry)

            for (download in downloadsToRetry) {
                log.download("Retrying download: $download")

                val downloadIndex = download.partIndex
                // The index comes from the stored download, and the version check above guarantees
                // it refers to this same manifest.
                val uri = Uri.parse(downloadManifest.parts[downloadIndex].url)
                val partTitle = getPartTitle(context, bookTitle, downloadIndex, partCount)
                val downloadId = downloadManager.request(uri, useCellular, isbn, partTitle)

                downloadRepo.addDownload(isbn, downloadId, downloadIndex)
                log.download("download enqueued, id: $downloadId, isbn: $isbn")
            }
        }
    }

    /**
     * Fetches the manifest as a child of the book's supervisor, so it is cancelled with the book.
     * Without a supervisor it returns an already completed null, which callers treat as "stop".
     */
    private fun getDownloadManifest(isbn: BookId): Deferred<DownloadManifest?> {
        val supervisor = bookJobs[isbn] ?: return CompletableDeferred(null)

        return scope.async(supervisor) {
            downloadRepo.getDownloadManifest(isbn)
        }
    }

    /**
     * A null error makes the book end as not downloaded rather than failed.
     */
    override suspend fun cancelAudiobookDownload(isbn: BookId) =
        cancelAudiobookDownload(isbn, null)

    /**
     * Removal follows the same path as cancellation: all files and tracks are deleted and the book
     * is set to not downloaded.
     */
    override suspend fun removeDownloadedBook(isbn: BookId) =
        cancelAudiobookDownload(isbn, null)

    /**
     * For active books, marks the book as unzipping when it is ready and launches one unzip per
     * newly downloaded part.
     */
    private fun watchDownloaded() =
        downloadRepo.getAllDownloadsFlow()
            .distinctUntilChanged()
            .map { downloads -> downloads.groupBy { it.isbn } }
            .onEach {
                for ((isbn, downloads) in it) {
                    val supervisor = bookJobs[isbn] ?: continue

                    // Example with 3 parts: if 2 are downloaded nothing changes; if all 3 are
                    // downloaded and only 1 is unzipped, the book is set to unzipping.
                    if (downloads.all { it.downloaded } && !downloads.all { it.unzipped }) {
                        log.download("all downloads for $isbn complete, marking $isbn as unzipping")
                        downloadRepo.setDownloadUnzipping(isbn)
                    }

                    // Each part is unzipped as soon as it is downloaded, without waiting for the
                    // other parts.
                    for (download in downloads.filter { it.downloaded }) {
                        if (unzipStarted.contains(download.id)) continue

                        unzipStarted.add(download.id)

                        // Launched under the book's supervisor so that cancelAudiobookDownload
                        // stops in-flight unzips.
                        scope.launch(supervisor) { unzipDownload(download) }.invokeOnCompletion {
                            log.download("completing unzip job for ${download.id} $it")
                        }
                    }
                }
            }.launchIn(scope)

    /**
     * flatMapLatest restarts progress polling whenever the download list changes. Each list of ids
     * emitted by watchDownloadProgressLatest is passed to updateDownloadPercent.
     */
    private fun watchDownloadProgress() {
        val updateDelay = downloadRepo.updateDelayMillis

        downloadRepo.getAllDownloadsFlow()
            .distinctUntilChanged()
            .flatMapLatest { downloads -> flow { watchDownloadProgressLatest(this, downloads, updateDelay) } }
            .onEach {
                log.download("updating download percent for ids $it", false)
                updateDownloadPercent(it)
            }.launchIn(scope)
    }

    /**
     * Sums the bytes downloaded per book across its parts. For example, two parts of one book at
     * 100 and 250 bytes add 350 to that book through increaseDownloadProgress.
     */
    private suspend fun updateDownloadPercent(downloadIds: List<Long>) {
        val percentMap = mutableMapOf<BookId, Long>()
        val returnedIds = downloadIds.toMutableList()

        downloadManager.forEachDownload(downloadIds) { id, isbn, status, bytesDownloaded, reason ->
            when (status) {
                is DownloadResult.Failure -> {
                    log.download(
                        "Download failed id: $id " +
                                "isbn: $isbn bytesDownloaded $bytesDownloaded reason $reason"
                    )

                    downloadRepo.setErrorCodeForPart(id, reason)
                    // A failed part records its reason code and adds no bytes; that code is what
                    // later surfaces through watchErrors.
                    return@forEachDownload
                }
                is DownloadResult.Incomplete -> {
                    log.download("$id download failed with expired link")
                    // An incomplete part is still counted below; marking it incomplete is what
                    // feeds watchIncomplete's retry.
                    downloadRepo.setDownloadIncomplete(id)
                }
                else -> {}
            }

            percentMap[isbn] = (percentMap[isbn] ?: 0L) + bytesDownloaded
            returnedIds.remove(id)
        }

        // Ids the download manager did not report are only logged; they add no bytes.
        if (returnedIds.size > 0) {
            log.download(
                "Download manager did not return all ids: $returnedIds"
            )
        }

        for ((isbn, bytes) in percentMap) {
            log.download("isbn: $isbn bytes: $bytes", false)

            downloadRepo.increaseDownloadProgress(isbn, bytes)
        }
    }

    /**
     * Unzip audio files on a Dispatchers.IO thread. If a timeout error is caught
     * return UNZIP_FAIL
     */
    internal suspend fun timedUnzip(
        downloadId: Long,
        isbn: BookId
    ) = try {
        // The unzip is limited to five minutes (300_000 ms). When the limit is reached, it becomes
        // UNZIP_FAIL and is stored as the part's error, which then makes watchErrors cancel the book.
        withTimeout(UNZIP_TIMEOUT_MILLIS) {
            unzipFile(downloadId, isbn)
        }
    } catch (e: TimeoutCancellationException) {
        e.printStackTrace()

        log.download("file unzip failed $downloadId $e")
        log.logNonFatal(e)

        DownloadError.UNZIP_FAIL
    }

    /**
     * Unzips file from local download manager ID.
     */
    private suspend fun unzipFile(downloadId: Long, isbn: BookId): DownloadError? {
        // The book's supervisor joins the context, so the unzip is cancelled with the book. With
        // no supervisor the result is UNZIP_FAIL at once, and nothing is read.
        return withContext(dispatchers.io() + (bookJobs[isbn] ?: return DownloadError.UNZIP_FAIL)) {
            log.download("getting file desc for $downloadId")

            val error = downloadManager.withFileDescriptor(downloadId) { fd ->
                unzipDescriptor(fd, downloadId, isbn)
            }

            // A non-null error is returned to the caller; only a clean unzip marks the row as
            // unzipped.
            if (error != null) {
                if (error == DownloadError.UNZIP_VALIDATION_FILE_NOT_FOUND) {
                    log.download("FileNotFoundException: isbn: %d".format(isbn))
                }

                log.download("unzip failed, $downloadId $error")

                error
            } else {
                log.download("setting $downloadId to unzipped")
                downloadRepo.setUnzipped(downloadId)

                null
            }
        }
    }

    /**
     * Order matters: the rows are read first so their ids survive clearing, then the jobs are
     * stopped, then downloads and files are removed, and the final state is set last.
     */
    private suspend fun cancelAudiobookDownload(isbn: BookId, error: DownloadError?) {
        log.download("cancelling download for isbn : $isbn with error $error")

        // Get a copy of download ids before deleting downloads from db
        val downloads = downloadRepo.getDownloadsForIsbn(isbn)

        downloadRepo.clearDownloadsForIsbn(isbn)

        bookJobs[isbn]?.apply {
            log.download("cancelling book supervisor job $isbn")
            // Joining waits for the book's unzips and retries to stop before its files and tracks
            // are deleted below.
            cancelAndJoin()
            log.download("joined cancelled book supervisor job $isbn")
        }

        val downloadIds = downloads.map { it.id }
        if (downloads.isNotEmpty()) {
            downloadManager.removeIds(downloadIds)
        }
        downloadRepo.deleteTracksAndFiles(isbn)

        // With an error the book keeps that error as its state; without one it returns to not
        // downloaded.
        if (error != null) {
            log.download("setting cancelled dl error $isbn $error")
            downloadRepo.setDownloadError(isbn, error)
        } else {
            downloadRepo.setNotDownloaded(isbn)
        }

        // After removal, watchDownloaded skips this book and later retries or unzips for it are
        // refused.
        bookJobs.remove(isbn)
        log.download("removed $isbn job from supervisors")
    }

    /**
     * Groups incomplete parts by book and retries each book's parts in one call.
     */
    private fun watchIncomplete() =
        downloadRepo.getIncompleteDownloads()
            .distinctUntilChanged()
            .map { downloads -> downloads.groupBy { it.isbn } }
            .onEach {
                for ((isbn, downloads) in it) {
                    log.download("Download failed with expired link, retrying")
                    retryFailedDownloadPart(isbn, downloads)
                }
            }.launchIn(scope)

    /**
     * Finishes a book once its unzipped download count equals the stored part count.
     */
    private fun watchUnzipped() =
        downloadRepo.getCompletedDownloads()
            .distinctUntilChanged()
            .map { downloads -> downloads.groupBy { it.isbn } }
            .onEach {
                for ((book, downloads) in it) {
                    // A missing part count becomes -1, which no list size equals, so such a book
                    // is never finished here. Example: 3 parts with 2 unzipped waits; 3 unzipped
                    // removes the ids and finishes.
                    val partCount = downloadRepo.getPartCount(book) ?: -1
                    log.download("unzipped downloads update: $book ${downloads.size} of $partCount")

                    if (downloads.size == partCount) {
                        downloadManager.removeIds(downloads.map { it.id })

                        finishDownloadProcess(book)
                    }
                }
            }.launchIn(scope)

    /**
     * Cancels each book that has errored parts, storing the first part's error as the book's
     * error.
     */
    private fun watchErrors() =
        downloadRepo.getDownloadsWithError()
            .distinctUntilChanged()
            .map { downloads -> downloads.groupBy { it.isbn } }
            .onEach {
                for ((book, downloads) in it) {
                    log.download("Download failed, cancelling $downloads")
                    cancelAudiobookDownload(book, downloads.firstOrNull()?.error)
                }
            }.launchIn(scope)

    /**
     * Converts manifest tracks into stored tracks. Example: track number 1 with 90 seconds becomes
     * index 0 with 90000 ms.
     */
    private suspend fun updateTracks(isbn: BookId, downloadTracks: List<DownloadTrack>) {
        val trackList = downloadTracks.map { track ->
            Track(
                isbn,
                track.trackNumberOneIndexed - 1,
                track.lengthSeconds.toLong() * 1000,
                getTrackTitle(track, downloadTracks.size),
                ApiDateFormat.dateFromString(track.createdAt),
                ApiDateFormat.dateFromString(track.updatedAt)
            )
        }

        downloadRepo.replaceTracksForBook(isbn, trackList)
    }

    /**
     * The title takes the one-indexed number and the total track count, e.g. 3 of 12.
     */
    private fun getTrackTitle(track: DownloadTrack, trackCount: Int) =
        TrackTitle(track.trackNumberOneIndexed, track.chapterTitle, trackCount)

    /** Validate that downloaded audio file count matches Track count */
    private suspend fun validateTrackCount(isbn: BookId): DownloadError? =
        withContext(dispatchers.io()) {
            val trackList = downloadRepo.getTracksCount(isbn)

            if (trackList == null) {
                log.logNonFatal(
                    DownloadException.TrackValidationException(
                        "DB tracks count is null"
                    )
                )
                return@withContext DownloadError.TRACK_COUNT_DB_INVALID
            }

            val useExternalStorage = appSettingsDao.getSetting(SupportedSettings.UseExternalStorage)

            val files = downloadRepo.getFiles(isbn, useExternalStorage)

            log.download("checking file count $isbn ${files.map { it.name }}")

            val fileCount = files.size

            if (trackList != fileCount) {
                log.download(
                    "track count doesn't match tracks $trackList fileCount $fileCount"
                )

                log.logNonFatal(
                    DownloadException.TrackValidationException(
                        "Track and file counts don't match"
                    )
                )

                DownloadError.TRACK_COUNT_MISMATCH
            } else null
        }

    /**
     * Registering twice is avoided by checking the stored receiver first.
     */
    internal fun registerReceiver() {
        if (receiver != null) return

        val rcver = DownloadReceiver()
        log.download("registering receiver")

        registerReceiver(rcver)

        receiver = rcver
    }

    private fun registerReceiver(rcver: DownloadReceiver) {
        // Both branches register the same three actions. Only on API 33 and later is the receiver
        // marked as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Starting in Android API level 33, receivers need to explicitly state if they allow
            // other apps to send broadcasts to them.
            IntentFilter().apply {
                addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
                addAction(DownloadManager.ACTION_VIEW_DOWNLOADS)
            }.also {
                context.registerReceiver(rcver, it, Context.RECEIVER_NOT_EXPORTED)
            }
        } else {
            IntentFilter().apply {
                addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
                addAction(DownloadManager.ACTION_VIEW_DOWNLOADS)
            }.also {
                context.registerReceiver(rcver, it)
            }
        }
    }

    /**
     * Runs outside the book's supervisor, so cancelling the book does not stop validation. A
     * failure stores the error and clears the book's download rows instead of completing it.
     */
    private fun finishDownloadProcess(isbn: BookId) {
        log.download("finishing download process for $isbn")

        scope.launch {
            val error = validateTrackCount(isbn)

            if (error == null) {
                downloadRepo.completeDownload(isbn)
                log.download("finished download process for $isbn")
            } else {
                log.download("got error for $isbn $error")
                downloadRepo.setDownloadError(isbn, error)
                downloadRepo.clearDownloadsForIsbn(isbn)
            }
        }
    }

    private fun getPartTitle(context: Context, title: String, partIndex: Int, partCount: Int): String {
        // Shorten long titles to 25 characters
        val shortTitle = if (title.length > TITLE_LIMIT) title.substring(0, TITLE_LIMIT) + "..." else title

        // partIndex is zero-based, so the first of 3 parts is passed as 1 and 3.
        return context.getString(R.string.part_number_of_count, shortTitle, partIndex + 1, partCount)
    }
}
