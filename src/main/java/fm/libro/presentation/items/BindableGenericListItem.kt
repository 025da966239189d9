/*
 * Mirrors GenericListItem's two rows as data classes tied to their row layouts; the shared diff
 * callback lets a list adapter tell which rows stayed, moved or changed.
 */
package fm.libro.presentation.items

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import fm.libro.presentation.BR
import fm.libro.presentation.R
import fm.libro.presentation.adapters.BindableItem

/**
 * A generic list row bound into its layout under the item variable.
 */
sealed class BindableGenericListItem(layoutId: Int) : BindableItem(layoutId, BR.item) {

    data class BindableSortFilterHeaderItem(
        val countString: String,
        val countVisible: Boolean,
        val filters: String,
        val sortSelected: String,
        val sorts: RecyclerView.Adapter<*>?,
        val onFilterClicked: () -> Unit,
        val onSortClicked: () -> Unit,
    ) : BindableGenericListItem(R.layout.item_sort_filter_header)

    data class BindableGenericBookItem(
        val title: String,
        val onResultClick: () -> Unit,
        val isbn: Long,
        val author: String,
    ) : BindableGenericListItem(R.layout.item_generic_book)

    companion object {
        /**
         * Book rows are the same item when their isbn matches; the header is a single row.
         */
        val diffCallback = object : DiffUtil.ItemCallback<BindableGenericListItem>() {
            // Only two book rows are matched by isbn; any other pair matches when both have the
            // same class, so a header matches a header and never a book.
            override fun areItemsTheSame(
                oldItem: BindableGenericListItem,
                newItem: BindableGenericListItem
            ): Boolean =
                if (oldItem is BindableGenericBookItem && newItem is BindableGenericBookItem) {
                    oldItem.isbn == newItem.isbn
                } else {
                    oldItem::class == newItem::class
                }

            // Data class equality covers every field, including the click callbacks and the sort
            // adapter, which compare as objects: a book with the same isbn but a new title is the
            // same item with changed contents, and a newly created click lambda also counts as a
            // change.
            override fun areContentsTheSame(
                oldItem: BindableGenericListItem,
                newItem: BindableGenericListItem
            ): Boolean = oldItem == newItem
        }
    }
}
