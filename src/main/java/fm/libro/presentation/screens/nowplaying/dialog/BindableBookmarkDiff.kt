/*
 * Tells DiffUtil how to compare bookmark rows: two rows are the same item when their bookmark ids
 * match, and their contents match when the displayed title strings are equal.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import androidx.recyclerview.widget.DiffUtil

internal class BindableBookmarkDiff : DiffUtil.ItemCallback<BookmarksAdapter.BindableBookmark>() {
    override fun areItemsTheSame(
        oldItem: BookmarksAdapter.BindableBookmark,
        newItem: BookmarksAdapter.BindableBookmark
    ): Boolean =
        oldItem.bookmarkData.bookmark.id == newItem.bookmarkData.bookmark.id
    
    /**
     * Only titleString is compared, so rows with the same id and title are treated as unchanged
     * and not rebound.
     */
    override fun areContentsTheSame(
        oldItem: BookmarksAdapter.BindableBookmark,
        newItem: BookmarksAdapter.BindableBookmark
    ): Boolean =
        oldItem.titleString == newItem.titleString
}
