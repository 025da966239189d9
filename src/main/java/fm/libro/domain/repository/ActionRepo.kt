/*
 * The write side of the user's actions on a book: making and deleting bookmarks.
 */
package fm.libro.domain.repository

interface ActionRepo {
    suspend fun createBookmark(isbn: Long, trackIndex: Int, trackSeconds: Float, note: String)
    suspend fun deleteBookmark(bookmarkId: Long)
}
