/*
 * Pairs a book's isbn with its current download state for showing a cover.
 */
package fm.libro.domain.book

import fm.libro.domain.download.DownloadState

data class LibraryBookCover(
    val isbn: Long,
    val downloadState: DownloadState
)
