/*
 * Drives the app's download manager end to end under Robolectric: DownloadHost serves each book's
 * tracks from a local API server and plays the system download manager's part. Each test starts a
 * download, delivers its parts whole, cut short or corrupt, and polls the database until the book
 * reaches READY or ERROR. Results are checked through the system download queue, the download
 * rows, the track rows and the files on disk.
 */
package fm.libro.core.manager

import android.app.DownloadManager
import fm.libro.core.DownloadHost
import fm.libro.core.db.entities.download.DownloadEntity.Error
import fm.libro.core.db.entities.download.DownloadStatus.State
import fm.libro.presentation.waitFor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibroDownloadManagerTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a host, component and manager
     * from that test's application.
     */
    private val host = DownloadHost()
    private val manager = host.component.downloadManager
    private val database = host.component.database

    /** Starts the book's download (the Deferred must give true) and returns its system downloads. */
    private fun download(isbn: Long): Map<Long, String> {
        assertTrue(runBlocking { manager.downloadAudiobook(isbn).await() })
        return host.pending()
    }

    /**
     * Polls the book's status row until its state matches, then returns that status.
     */
    private fun awaitState(isbn: Long, state: State) = waitFor({ host.status(isbn) }) { it?.state == state }!!

    private fun fileNames(isbn: Long) = host.component.fileDao.getFiles(isbn, false).map { it.name }

    @Test
    fun `a book downloads in parts, unzips its tracks and becomes READY`() {
        host.addBook(BOOK, "Twenty Thousand Leagues Under the Sea", 3000, 3000, 3000)

        val parts = download(BOOK)
        // Part titles keep the first 25 characters of the book's title, "Twenty Thousand Leagues
        // U", then add the part's number and the part count.
        assertEquals(
            listOf("Twenty Thousand Leagues U... part 1 of 2", "Twenty Thousand Leagues U... part 2 of 2"),
            parts.values.toList()
        )
        host.deliver(parts.keys.first())
        // The delivered part's bytes are polled into the book's percent while the other runs.
        waitFor({ host.status(BOOK) }) { it!!.progress > 0 }
        host.deliver(parts.keys.last())

        awaitState(BOOK, State.READY)
        // Each extracted file must equal, byte for byte, the track the API served.
        host.component.fileDao.getFiles(BOOK, false).forEach {
            assertTrue(it.readBytes().contentEquals(host.trackFile(BOOK, it.name).readBytes()))
        }
        assertEquals(listOf("01.mp3", "02.mp3", "03.mp3"), fileNames(BOOK))
        val tracks = runBlocking { host.component.libraryRepo.getTracksForBook(BOOK) }
        // Track titles are the file names without their extension.
        assertEquals(listOf("01", "02", "03"), tracks.map { it.trackTitle.title })
        // The finished parts leave no rows (cleared just after READY is set) and no system downloads behind.
        waitFor({ database.downloadDao().getDownloadsForIsbn(BOOK) }) { it.isEmpty() }
        assertEquals(0, shadowOf(host.systemDownloads).requestCount)
    }

    @Test
    fun `cancel during a download and remove after one leave nothing`() {
        host.addBook(BOOK, "Book", 3000, 3000, 3000)
        // Once the first part is delivered, two of the three tracks are on disk, so the cancel
        // below lands in the middle of the download.
        host.deliver(download(BOOK).keys.first())
        waitFor({ fileNames(BOOK) }) { it.size == 2 }

        runBlocking { manager.cancelAudiobookDownload(BOOK) }
        assertNothingLeft(BOOK)

        // After the cancel a fresh download must run from scratch and reach READY before the
        // remove is tried.
        download(BOOK).keys.forEach { host.deliver(it) }
        awaitState(BOOK, State.READY)
        runBlocking { manager.removeDownloadedBook(BOOK) }
        assertNothingLeft(BOOK)
    }

    private fun assertNothingLeft(isbn: Long) {
        assertEquals(State.NOT_DOWNLOADED, host.status(isbn)!!.state)
        assertEquals(emptyList<Any>(), runBlocking { database.downloadDao().getDownloadsForIsbn(isbn) })
        assertEquals(emptyList<Any>(), runBlocking { database.trackDao().getTracksForBook(isbn) })
        assertEquals(emptyList<String>(), fileNames(isbn))
        assertEquals(0, shadowOf(host.systemDownloads).requestCount)
    }

    @Test
    fun `an unknown book or an empty manifest fails with API_FAIL`() {
        host.addBook(EMPTY, "Empty")
        // UNKNOWN never gets a folder from addBook, and EMPTY's folder holds no track files.
        for (isbn in listOf(UNKNOWN, EMPTY)) {
            // The API error row makes watchErrors cancel the book's supervisor, which can cancel
            // the attempt before it returns false; either way it never gives true.
            val attempt = runBlocking { runCatching { manager.downloadAudiobook(isbn).await() } }
            assertTrue(attempt.getOrNull() == false || attempt.exceptionOrNull() is CancellationException)

            assertEquals(Error.API_FAIL, awaitState(isbn, State.ERROR).error)
        }
        assertEquals(0, shadowOf(host.systemDownloads).requestCount)
    }

    @Test
    fun `a part the download manager failed cancels the book`() {
        host.addBook(BOOK, "Book", 3000, 3000, 3000)
        host.deliver(download(BOOK).keys.first(), DownloadManager.STATUS_FAILED)

        // Only a failure code was recorded for the part, which maps to UNKNOWN.
        assertEquals(Error.UNKNOWN, awaitState(BOOK, State.ERROR).error)
        assertEquals(emptyList<Any>(), runBlocking { database.downloadDao().getDownloadsForIsbn(BOOK) })
        assertEquals(0, shadowOf(host.systemDownloads).requestCount)
    }

    @Test
    fun `an incomplete part is requested again, unless the book's version changed`() {
        host.addBook(BOOK, "Book", 3000, 3000, 3000)
        val parts = download(BOOK).keys
        // keep = 100 stores only the first 100 bytes of the last part, which makes the manager ask
        // the system for that part again under a new id.
        host.deliver(parts.last(), keep = 100)

        val retry = waitFor({ host.pending().keys - parts }) { it.isNotEmpty() }.single()
        host.deliver(parts.first())
        host.deliver(retry)
        awaitState(BOOK, State.READY)
        assertEquals(listOf("01.mp3", "02.mp3", "03.mp3"), fileNames(BOOK))

        host.addBook(OTHER_BOOK, "Other", 3000, 3000, 3000)
        val otherParts = download(OTHER_BOOK).keys
        // Appending a byte changes a track the API serves after the download began, so the
        // cut-short part now ends the book with VERSION_UPDATE instead of a retry.
        host.trackFile(OTHER_BOOK, "03.mp3").appendBytes(byteArrayOf(1))
        host.deliver(otherParts.first(), keep = 100)
        assertEquals(Error.VERSION_UPDATE, awaitState(OTHER_BOOK, State.ERROR).error)
    }

    @Test
    fun `a part that is not a zip gives UNZIP_FAIL`() {
        host.addBook(BOOK, "Book", 3000, 3000, 3000)
        host.deliver(download(BOOK).keys.first(), content = "not a zip".toByteArray())

        assertEquals(Error.UNZIP_FAIL, awaitState(BOOK, State.ERROR).error)
        assertEquals(emptyList<String>(), fileNames(BOOK))
    }

    @Test
    fun `a book with more tracks than files gives TRACK_COUNT_MISMATCH`() {
        // Only two track files are served while the library row expects three.
        host.addBook(BOOK, "Book", 3000, 3000, trackCount = 3)
        download(BOOK).keys.forEach { host.deliver(it) }

        assertEquals(Error.TRACK_COUNT_MISMATCH, awaitState(BOOK, State.ERROR).error)
    }

    companion object {
        private const val BOOK = 9780000000001L
        private const val OTHER_BOOK = 9780000000002L
        private const val UNKNOWN = 9780000000404L
        private const val EMPTY = 9780000000003L

        /**
         * Runs before any test instance exists, so the API server's URL is set before a host is
         * built.
         */
        @BeforeClass
        @JvmStatic
        fun startApi() {
            DownloadHost.startApi()
        }
    }
}
