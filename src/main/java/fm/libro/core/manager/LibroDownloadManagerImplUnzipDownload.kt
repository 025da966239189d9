/*
 * Runs a timed unzip for one download and stores any returned error against that download's part.
 */
package fm.libro.core.manager

import fm.libro.core.download.Download

internal suspend fun LibroDownloadManagerImpl.unzipDownload(download: Download) {
    log.download("starting unzip job for ${download.id}")

    timedUnzip(download.id, download.isbn)?.let { error ->
        downloadRepo.setErrorForPart(download.id, error)
    }
}
