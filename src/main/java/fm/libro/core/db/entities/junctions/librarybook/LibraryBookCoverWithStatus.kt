/*
 * Combines a library id, a book's cover fields and that book's download status in one Room result
 * row; @Embedded puts the isbn and coverUrl columns directly into the row.
 */
package fm.libro.core.db.entities.junctions.librarybook

import androidx.room.Embedded
import fm.libro.core.db.entities.book.BookCover
import fm.libro.core.db.entities.download.DownloadStatus

data class LibraryBookCoverWithStatus(
    val libraryId: LibraryId,

    @Embedded
    val book: BookCover,

    val downloadStatus: DownloadStatus,
)
