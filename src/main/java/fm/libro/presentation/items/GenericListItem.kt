package fm.libro.presentation.items

import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a generic results list, before it is turned into a bindable row.
 */
sealed class GenericListItem {
    /**
     * Every row has a title; the header has none of its own, so it reuses its count text.
     */
    abstract val title: String

    /**
     * The header above the results: their count, the applied filters and the selected sort, with
     * the adapter of the sort options.
     */
    data class SortFilterHeaderItem(
        val countString: String,
        val countVisible: Boolean,
        val filters: String,
        val sortSelected: String,
        val adapter: RecyclerView.Adapter<*>?,
        val onFilterClicked: () -> Unit,
        val onSortClicked: () -> Unit,
    ) : GenericListItem() {
        override val title: String
            get() = countString
    }

    data class GenericBookItem(
        override val title: String,
        val onResultClick: () -> Unit,
        val isbn: Long,
        val author: String,
    ) : GenericListItem()
}
