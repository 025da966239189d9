/*
 * Reads a book's tracks and bookmarks from the local database. The tracks are loaded once and
 * mapped to domain tracks. The bookmarks are handed on as the DAO's flow, unchanged.
 */
package fm.libro.data.repository

import fm.libro.core.book.track.Track
import fm.libro.core.book.track.TrackTitle
import fm.libro.core.db.entities.book.track.TrackDao
import fm.libro.core.db.entities.junctions.librarybook.bookmark.Bookmark
import fm.libro.core.db.entities.junctions.librarybook.bookmark.BookmarkDao
import fm.libro.domain.repository.LibraryRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LibraryRepoImpl @Inject constructor(
    private val trackDao: TrackDao,
    private val bookmarkDao: BookmarkDao
) : LibraryRepo {
    /**
     * Only the title text of a track is stored, so it comes back as the track title's chapter.
     */
    override suspend fun getTracksForBook(isbn: Long): List<Track> {
        val tracks = trackDao.getTracksForBook(isbn)
        // Each title gets a one-based number and the total track count. For three tracks, the one
        // at trackIndex 0 becomes TrackTitle(1, its title, 3). No stored tracks gives an empty
        // list.
        return tracks.map {
            Track(
                it.isbn,
                it.trackIndex,
                it.length,
                TrackTitle(it.trackIndex + 1, it.title, tracks.size),
                it.createdAt,
                it.updatedAt
            )
        }
    }

    override fun getBookmarks(isbn: Long): Flow<List<Bookmark>> = bookmarkDao.getBookmarks(isbn)
}
