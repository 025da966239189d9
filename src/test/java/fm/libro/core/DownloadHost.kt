package fm.libro.core

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import fm.libro.core.db.entities.book.BookEntity
import fm.libro.core.receiver.DownloadReceiver
import fm.libro.presentation.AppComponent
import fm.libro.presentation.LibroApplication
import fm.libro.presentation.waitFor
import fm.libro.stubs.ApiStubServer
import fm.libro.stubs.DownloadsProviderStub
import java.io.File
import java.net.URL
import java.nio.file.Files
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * What the download tests share: the app the test runs, the API stand-in's data folder, and the
 * host's part of the system download manager (fetch, mark, broadcast).
 */
class DownloadHost {
    /**
     * Robolectric builds a new application for each test, which is why receiverRegistered checks
     * against this one.
     */
    val app: LibroApplication = ApplicationProvider.getApplicationContext()
    val component = app.generatedComponent()
    val systemDownloads = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    init {
        DownloadsProviderStub.install()
    }

    /** Writes the book's track files for the API and its library row (trackCount tracks). */
    fun addBook(isbn: Long, title: String, vararg trackSizes: Int, trackCount: Int = trackSizes.size) {
        // The folder is emptied first, so a book added again in the same JVM serves only the new
        // track files.
        val folder = File(startApi(), "downloads/$isbn").apply { deleteRecursively(); mkdirs() }
        // Files are named 01.mp3, 02.mp3 and so on and filled from Random(i), so a given index
        // always gets the same bytes; sizes 3000, 3000 write two 3000-byte files.
        trackSizes.forEachIndexed { i, size -> File(folder, "%02d.mp3".format(i + 1)).writeBytes(Random(i).nextBytes(size)) }
        // trackCount may differ from the number of files written, so the library row can disagree
        // with the download.
        runBlocking { component.database.bookDao().insert(BookEntity(isbn, title, trackCount)) }
    }

    fun trackFile(isbn: Long, name: String) = File(startApi(), "downloads/$isbn/$name")

    /** The system downloads still running, id to title. */
    fun pending(): Map<Long, String> = systemDownloads.query(DownloadManager.Query()).use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor else null }
            .filter { it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) !in FINISHED }
            .associate { it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) to it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)) }
    }

    /**
     * Fetches the download's URI to its destination (only `keep` bytes of it, or `content`
     * instead), marks it with status and broadcasts its completion.
     */
    fun deliver(id: Long, status: Int = DownloadManager.STATUS_SUCCESSFUL, keep: Int = Int.MAX_VALUE, content: ByteArray? = null) {
        // Robolectric's record of the enqueued request, holding its URI and destination.
        val request = shadowOf(shadowOf(systemDownloads).getRequest(id))
        val served = content ?: URL(request.uri.toString()).readBytes()
        // A keep below the full size writes a truncated file while totalSize still gives the full
        // size: keep 100 of 3000 records 100 of 3000 bytes.
        val kept = served.copyOf(minOf(keep, served.size))
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(kept)
        request.totalSize = served.size.toLong()
        request.bytesSoFar = kept.size.toLong()
        request.status = status
        broadcast(id)
    }

    fun broadcast(id: Long?) {
        // A broadcast sent before the app's receiver registers is lost, so wait for it.
        waitFor({ receiverRegistered() }) { it }
        // A null id sends the broadcast without the id extra.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).apply { id?.let { putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, it) } })
        // Runs the receiver on the main looper before returning, so callers see its effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether this app's DownloadReceiver is registered (apps of earlier tests may still run). */
    fun receiverRegistered() = shadowOf(app).registeredReceivers
        .any { it.broadcastReceiver is DownloadReceiver && it.context.applicationContext === app }

    fun status(isbn: Long) = runBlocking { component.database.downloadStatusDao().getDownloadStatus(isbn) }

    companion object {
        private const val DATA_DIR = "api_data_dir"
        /**
         * Any status other than these counts as pending.
         */
        private val FINISHED = listOf(DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED)

        /**
         * Starts the API stand-in once per JVM on a temp data folder, points the app at it and
         * returns the folder. Call it before the app starts (from @BeforeClass).
         */
        fun startApi(): File {
            // A second call in the same JVM finds the folder in the property and reuses the
            // running server.
            System.getProperty(DATA_DIR)?.let { return File(it) }
            val dataDir = Files.createTempDirectory("api-data").toFile()
            // The app reads its base URL from this property, which is why this must run before the
            // app starts.
            System.setProperty(AppComponent.API_BASE_URL, ApiStubServer(dataDir).start().url)
            System.setProperty(DATA_DIR, dataDir.path)
            return dataDir
        }
    }
}
