package fm.libro.core.receiver

import android.app.DownloadManager
import android.net.Uri
import fm.libro.core.DownloadHost
import fm.libro.core.db.entities.download.DownloadEntity
import fm.libro.core.db.entities.download.DownloadEntity.Error
import fm.libro.core.db.entities.download.DownloadStatus.State
import fm.libro.presentation.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadReceiverTest {
    private val host = DownloadHost()
    private val database = host.component.database
    private val downloads = host.component.downloadManagerProvider

    /** A part of the book that the manager is not downloading, with its system download. */
    private fun part(isbn: Long, status: Int): Long = runBlocking {
        val id = downloads.request(Uri.parse("http://localhost/$isbn.zip"), true, isbn, "Book")
        // The broadcast reads the status set on this shadow request, not a real download.
        shadowOf(shadowOf(host.systemDownloads).getRequest(id)).status = status
        host.component.downloadRepo.addDownload(isbn, id, 0)
        database.downloadStatusDao().updateDownloadProgress(isbn, 0)
        id
    }

    private fun row(isbn: Long): DownloadEntity? = runBlocking { database.downloadDao().getDownloadsForIsbn(isbn) }.singleOrNull()

    @Test
    fun `a completion broadcast records the download's result`() {
        val finished = part(FINISHED, DownloadManager.STATUS_SUCCESSFUL)
        val failed = part(FAILED, DownloadManager.STATUS_FAILED)
        val running = part(RUNNING, DownloadManager.STATUS_RUNNING)
        val incomplete = part(INCOMPLETE, DownloadManager.STATUS_SUCCESSFUL)
        // Reported successful yet only 5 of 10 bytes arrived, which is why this book ends in
        // DOWNLOAD_FAIL below.
        shadowOf(shadowOf(host.systemDownloads).getRequest(incomplete)).apply { totalSize = 10; bytesSoFar = 5 }
        // Id 999 has a row in the repository but no system download request.
        runBlocking { host.component.downloadRepo.addDownload(GONE, 999, 0) }

        // null stands for a broadcast that carries no download id.
        listOf(finished, failed, running, incomplete, 999L, null).forEach { host.broadcast(it) }

        // Results are polled with the main looper running, so they need not be recorded by the
        // time broadcast returns.
        waitFor({ row(FINISHED) }) { it!!.downloaded }
        // The failure code and the expired link each end the book: it has no download running.
        assertEquals(Error.UNKNOWN, waitFor({ host.status(FAILED) }) { it?.state == State.ERROR }!!.error)
        assertEquals(Error.DOWNLOAD_FAIL, waitFor({ host.status(INCOMPLETE) }) { it?.state == State.ERROR }!!.error)
        // A running download, one the download manager no longer knows and a broadcast without
        // an id record nothing.
        assertEquals(DownloadEntity(running, RUNNING), row(RUNNING))
        assertEquals(DownloadEntity(999, GONE), row(GONE))

        // The receiver stays while the download manager holds downloads, and goes after the last.
        assertTrue(host.receiverRegistered())
        // After this the download manager holds no downloads, so the next broadcast is the last
        // one the receiver handles.
        runBlocking { downloads.removeIds(listOf(finished, running)) }
        host.broadcast(finished)
        assertFalse(host.receiverRegistered())
    }

    companion object {
        /**
         * Each part has its own ISBN so its row and status are read apart from the others.
         */
        private const val FINISHED = 9780000000011L
        private const val FAILED = 9780000000012L
        private const val RUNNING = 9780000000013L
        private const val INCOMPLETE = 9780000000014L
        private const val GONE = 9780000000015L

        @BeforeClass
        @JvmStatic
        fun startApi() {
            // Runs once for the whole class, before any test.
            DownloadHost.startApi()
        }
    }
}
