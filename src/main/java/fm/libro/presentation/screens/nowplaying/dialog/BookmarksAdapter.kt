/*
 * Turns each BookmarkWithTrackName into a bindable row that uses the item_bookmark layout and
 * binds through the bookmark variable. A diff callback is passed to the base list adapter. Each
 * row builds its timestamp, title and added-on strings once, when it is created, using the
 * supplied context. Taps are passed on to the given callback with the underlying Bookmark.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import android.content.Context
import fm.libro.core.db.entities.junctions.librarybook.bookmark.Bookmark
import fm.libro.presentation.BR
import fm.libro.presentation.R
import fm.libro.presentation.adapters.BindableItem
import fm.libro.presentation.adapters.BindableListAdapter
import fm.libro.presentation.utils.getUserReadableDate
import fm.libro.presentation.utils.getUserReadableTime
import fm.libro.presentation.utils.secondsToHMS

class BookmarksAdapter(
    private val context: Context,
    private val onClick: (Bookmark) -> Unit
) : BindableListAdapter<BookmarkWithTrackName, BookmarksAdapter.BindableBookmark>(
    BindableBookmarkDiff()
) {

    override fun BookmarkWithTrackName.toBindableItem() =
        BindableBookmark(context, this, onClick)

    inner class BindableBookmark(
        context: Context,
        val bookmarkData: BookmarkWithTrackName,
        private val listener: (Bookmark) -> Unit
    ) : BindableItem(
        R.layout.item_bookmark,
        BR.bookmark
    ) {
        // Only the Bookmark, not the track name, reaches the listener.
        fun onClick() = listener(bookmarkData.bookmark)

        val timestampString = secondsToHMS(bookmarkData.bookmark.trackSeconds)
        // trackIndex is shown one-based, so index 2 is displayed as 3. The chapter format also
        // receives the track name whenever it is non-null.
        val titleString = if (bookmarkData.trackName != null) context.getString(
            R.string.bookmark_list_item_chapter
        ).format(
            bookmarkData.bookmark.trackIndex + 1,
            bookmarkData.trackName
        ) else context.getString(
            R.string.bookmark_list_item
        ).format(
            bookmarkData.bookmark.trackIndex + 1
        )
        val addedOn = context.getString(
            R.string.bookmark_item_added_on
        ).format(
            getUserReadableDate(
                bookmarkData.bookmark.createdAt,
                context.getString(R.string.bookmark_list_item_date_pattern)
            ),
            getUserReadableTime(bookmarkData.bookmark.createdAt, context)
        )
    }
}
