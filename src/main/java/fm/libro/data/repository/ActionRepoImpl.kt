/*
 * Saves and removes bookmarks in the local database through the bookmark DAO. Neither method
 * returns a value or reads back what it stored.
 */
package fm.libro.data.repository

import fm.libro.core.db.entities.junctions.librarybook.bookmark.Bookmark
import fm.libro.core.db.entities.junctions.librarybook.bookmark.BookmarkDao
import fm.libro.core.providers.DateProvider
import fm.libro.domain.repository.ActionRepo
import javax.inject.Inject

class ActionRepoImpl @Inject constructor(
    private val bookmarkDao: BookmarkDao,
    private val dateProvider: DateProvider
) : ActionRepo {
    /**
     * createdAt comes from the date provider when the bookmark is inserted. The caller does not
     * pass it, so every bookmark made here is stamped the same way.
     */
    override suspend fun createBookmark(isbn: Long, trackIndex: Int, trackSeconds: Float, note: String) {
        bookmarkDao.insert(
            Bookmark(
                isbn = isbn,
                trackIndex = trackIndex,
                trackSeconds = trackSeconds,
                note = note,
                createdAt = dateProvider.getDate()
            )
        )
    }

    /**
     * Deletes by id alone. What happens when no row has that id is left to the DAO.
     */
    override suspend fun deleteBookmark(bookmarkId: Long) {
        bookmarkDao.delete(bookmarkId)
    }
}
