/*
 * The read side of a library book: its tracks as a single list and its bookmarks as a flow, both
 * looked up by ISBN.
 */
package fm.libro.domain.repository

import fm.libro.core.book.track.Track
import fm.libro.core.db.entities.junctions.librarybook.bookmark.Bookmark
import kotlinx.coroutines.flow.Flow

interface LibraryRepo {
    suspend fun getTracksForBook(isbn: Long): List<Track>
    fun getBookmarks(isbn: Long): Flow<List<Bookmark>>
}
