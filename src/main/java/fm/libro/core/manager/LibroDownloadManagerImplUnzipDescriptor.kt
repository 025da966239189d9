/*
 * Extracts an archive read from a file descriptor into the ISBN's unzip path, turning any failure
 * into a download error instead of throwing.
 */
package fm.libro.core.manager

import android.os.ParcelFileDescriptor
import fm.libro.core.download.DownloadError
import fm.libro.core.utils.FileUtils

internal suspend fun LibroDownloadManagerImpl.unzipDescriptor(
    descriptor: ParcelFileDescriptor,
    downloadId: Long,
    isbn: Long
): DownloadError? {
    log.download("got file desc for $downloadId")
    val path = downloadRepo.getUnzipPath(isbn)

    return try {
        log.download("unzipping file $downloadId")
        FileUtils.unzip(descriptor, path)
        // Null tells callers the unzip succeeded.
        null
    } catch (e: Exception) {
        e.printStackTrace()
        log.download("file unzip failed $downloadId $e")
        log.logNonFatal(e)
        DownloadError.UNZIP_FAIL
    }
}
