/*
 * Tests SearchPagingDataAdapter with a scripted PagingSource that answers each load from a queue
 * of prepared pages or errors. A RecyclerView is bound to the adapter's concat adapter on a live
 * activity. The adapter reports view states through a callback, and the tests record them and wait
 * for both the state and the drawn rows. The cases cover binding by item type and book clicks,
 * mapping refresh errors to states, an append-error footer with a retry link, and replacing the
 * data flow.
 */
package fm.libro.presentation.screens.search.search

import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fm.libro.domain.repository.paging.PagingNetworkThrowable
import fm.libro.presentation.customviews.ContentVisibleNetworkError
import fm.libro.presentation.customviews.GenericViewState
import fm.libro.presentation.customviews.Loaded
import fm.libro.presentation.customviews.NetworkError
import fm.libro.presentation.customviews.OtherError
import fm.libro.presentation.idle
import fm.libro.presentation.items.GenericListItem
import fm.libro.presentation.waitFor
import fm.libro.rest.response.NetworkResponse
import fm.libro.rest.response.ServiceFailure
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchPagingDataAdapterTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Every view state the adapter reports, oldest first; tests wait on the last one.
     */
    private val states = mutableListOf<GenericViewState>()
    /**
     * Isbns of the books whose click callbacks ran.
     */
    private val clicked = mutableListOf<Long>()

    /**
     * The item's click lambda appends its own isbn, so a click shows which item it reached.
     */
    private fun book(isbn: Long) = GenericListItem.GenericBookItem("Book $isbn", { clicked += isbn }, isbn, "Author $isbn")

    /** Answers each load with the next result, keyed pages continuing after the given key. */
    private class ScriptedSource(private val results: MutableList<(Int) -> LoadResult<Int, GenericListItem>>) :
        PagingSource<Int, GenericListItem>() {
        // Counts loads, so the retry test can show that one extra load happened.
        var loads = 0
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GenericListItem> {
            // Each load consumes the next scripted result. The list must hold one entry per load
            // the test triggers, or removeAt fails on an empty list. A null key, as on refresh,
            // becomes 1.
            loads++
            return results.removeAt(0)(params.key ?: 1)
        }

        // A null refresh key makes any refresh start again from the null key, so it is treated as
        // page 1.
        override fun getRefreshKey(state: PagingState<Int, GenericListItem>): Int? = null
    }

    private fun show(source: ScriptedSource): Pair<SearchPagingDataAdapter, RecyclerView> {
        // The two strings are the texts the adapter shows for other errors and network errors; the
        // tests look for them in states and rows.
        val adapter = SearchPagingDataAdapter(activity, Dispatchers.Main, { states += it }, "Other error", "No network")
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter.concatAdapter
        }
        activity.setContentView(list)
        // With page size 2 and prefetch distance 1, being near the end of a two-item first page is
        // enough to trigger the append load.
        adapter.setData(Pager(PagingConfig(pageSize = 2, prefetchDistance = 1)) { source }.flow)
        return adapter to list
    }

    /**
     * Collects the text of visible TextViews depth-first, in child order. A view that is not
     * VISIBLE hides its whole subtree, so hidden header parts and footers are left out.
     */
    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * The key is ignored. prevKey is always null, and a null next ends appending.
     */
    private fun page(vararg items: GenericListItem, next: Int? = null): (Int) -> PagingSource.LoadResult<Int, GenericListItem> =
        { PagingSource.LoadResult.Page(items.toList(), null, next) }

    private fun error(response: NetworkResponse<*>): (Int) -> PagingSource.LoadResult<Int, GenericListItem> =
        { PagingSource.LoadResult.Error(PagingNetworkThrowable(response)) }

    @Test
    fun rowsAreBoundPerItemTypeAndBookClicksReachTheirItem() {
        val header = GenericListItem.SortFilterHeaderItem("2 results", true, "Fiction", "Newest", null, {}, {})
        val (_, list) = show(ScriptedSource(mutableListOf(page(header, book(1), book(2)))))

        // Three children means the header and both books are bound.
        waitFor({ list.childCount == 3 && states.lastOrNull() == Loaded }) { it }
        assertEquals(listOf("2 results", "Fiction", "Newest", "Book 1", "Author 1", "Book 2", "Author 2"), list.texts())
        // Child 2 is the second book, so only isbn 2 should be recorded.
        list.getChildAt(2).performClick()
        assertEquals(listOf(2L), clicked)
    }

    @Test
    fun refreshErrorsBecomeViewStatesByKind() {
        val expected = listOf(
            NetworkResponse.NetworkFailure(IOException()) to (NetworkError::class.java to "No network"),
            ServiceFailure(500) to (OtherError::class.java to "Other error"),
        )
        expected.forEach { (response, state) ->
            states.clear()
            show(ScriptedSource(mutableListOf(error(response))))
            waitFor({ states.lastOrNull()?.javaClass == state.first }) { it }
            // Either state type carries the shown text; the cast picks whichever the state is.
            val text = (states.last() as? NetworkError)?.text ?: (states.last() as OtherError).text
            assertEquals(state.second, text)
        }
    }

    @Test
    fun appendErrorShowsFooterAndRetrySpanLoadsAgain() {
        val source = ScriptedSource(
            mutableListOf(page(book(1), book(2), next = 2), error(NetworkResponse.NetworkFailure(IOException())), page(book(3)))
        )
        val (adapter, list) = show(source)

        // Load 1 gives two books with next key 2, and load 2 fails. The adapter keeps the books
        // and adds a footer, giving 3 children.
        waitFor({ states.lastOrNull() == ContentVisibleNetworkError && list.childCount == 3 }) { it }
        assertEquals(listOf("Book 1", "Author 1", "Book 2", "Author 2", "No network"), list.texts())

        // The retry link is the single clickable span in the adapter's footer text; clicking it
        // calls that span directly.
        val retry = adapter.spannableString.let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
        retry.onClick(list)
        waitFor({ states.lastOrNull() == Loaded && list.childCount == 3 && list.texts().contains("Book 3") }) { it }
        // The refresh, the failed append and the retried append.
        assertEquals(3, source.loads)
        assertTrue("Book 3" in list.texts() && "No network" !in list.texts())
    }

    @Test
    fun dataSetAgainStopsTheFlowSetBefore() {
        val old = MutableStateFlow(PagingData.from(listOf<GenericListItem>(book(1))))
        val new = MutableStateFlow(PagingData.from(listOf<GenericListItem>(book(2))))
        val (adapter, list) = show(ScriptedSource(mutableListOf(page())))
        adapter.setData(old)
        waitFor({ list.texts() }) { "Book 1" in it }
        adapter.setData(new)
        waitFor({ list.texts() }) { "Book 2" in it }

        // Both flows get new data, but only the flow set last may reach the list.
        new.value = PagingData.from(listOf(book(3)))
        old.value = PagingData.from(listOf(book(4)))
        waitFor({ list.texts() }) { "Book 3" in it }
        // Lets any late emission from the old flow arrive before the exact contents are asserted.
        idle()
        assertEquals(listOf("Book 3", "Author 3"), list.texts())
    }
}
