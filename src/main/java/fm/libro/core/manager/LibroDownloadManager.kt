/*
 * Declares suspending operations to start, cancel and remove an audiobook download, each keyed by
 * ISBN.
 */
package fm.libro.core.manager

import kotlinx.coroutines.Deferred

interface LibroDownloadManager {
    /**
     * The Deferred lets a caller await the Boolean result later.
     */
    suspend fun downloadAudiobook(isbn: Long): Deferred<Boolean>
    suspend fun cancelAudiobookDownload(isbn: Long)
    suspend fun removeDownloadedBook(isbn: Long)
}
