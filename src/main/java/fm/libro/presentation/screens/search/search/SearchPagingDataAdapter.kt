/*
 * Paging adapter for search results: it turns each GenericListItem into a bindable item and hands
 * every load-state change to the caller's listener. The base adapter receives the dispatcher, the
 * shared diff callback and the error texts, with errorText passed in the first and third text
 * positions and networkErrorText in the second. spannableString holds the service-error message,
 * whose clickable part calls retry() so the user can reload from the message itself.
 */
package fm.libro.presentation.screens.search.search

import android.content.Context
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import fm.libro.presentation.R
import fm.libro.presentation.adapters.BindableLoadStatePagingDataAdapter
import fm.libro.presentation.customviews.GenericViewState
import fm.libro.presentation.items.BindableGenericListItem
import fm.libro.presentation.items.GenericListItem
import fm.libro.presentation.utils.addSpans

import kotlinx.coroutines.CoroutineDispatcher

class SearchPagingDataAdapter(
    context: Context,
    dispatcher: CoroutineDispatcher,
    private val loadStateListener: (GenericViewState) -> Unit,
    errorText: CharSequence,
    networkErrorText: CharSequence
) : BindableLoadStatePagingDataAdapter<GenericListItem, BindableGenericListItem>(
    dispatcher,
    BindableGenericListItem.diffCallback,
    errorText,
    networkErrorText,
    errorText
) {

    /**
     * addSpans receives the search_service_error_spannable text and two spans: a click span that
     * calls the adapter's retry() and a libroPurple foreground colour.
     */
    val spannableString = SpannableString(
        context.getString(R.string.search_service_error)
    ).addSpans(
        context.getString(R.string.search_service_error_spannable),
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                retry()
            }
        },
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.libroPurple))
    )

    /**
     * Header items copy their fields across, with item.adapter becoming sorts, and book items keep
     * their own click handler and isbn.
     */
    override fun GenericListItem.toBindableItem(): BindableGenericListItem {
        return when (val item = this) {
            is GenericListItem.SortFilterHeaderItem -> {
                BindableGenericListItem.BindableSortFilterHeaderItem(
                    countString = item.countString,
                    countVisible = item.countVisible,
                    filters = item.filters,
                    sortSelected = item.sortSelected,
                    sorts = item.adapter,
                    onFilterClicked = item.onFilterClicked,
                    onSortClicked = item.onSortClicked
                )
            }
            is GenericListItem.GenericBookItem -> {
                BindableGenericListItem.BindableGenericBookItem(
                    title = item.title,
                    onResultClick = item.onResultClick,
                    isbn = item.isbn,
                    author = item.author
                )
            }
            else -> {
                // Any other item type becomes a book row with its own title, a click that does
                // nothing, isbn 0 and a fixed author string.
                BindableGenericListItem.BindableGenericBookItem(
                    title = item.title,
                    onResultClick = {},
                    isbn = 0,
                    author = "Joe Shmo"
                )
            }
        }
    }

    /**
     * Passes the view state on unchanged to the listener given to the constructor.
     */
    override fun onLoadStateChanged(viewState: GenericViewState) {
        loadStateListener(viewState)
    }

}
