/*
 * Exercises the collection, playlist, wishlist and search paging sources against a stub API server
 * that serves a catalog file written before each test. The helpers load the first page with a
 * refresh and later pages with an append, each with a load size of 24. Each test then checks the
 * page items, the previous and next keys and the refresh keys. The catalog holds 30 books, so
 * every list splits into a full page of 24 and a last page of 6, or of 1 for the 25-item wishlist.
 */
package fm.libro.domain.repository.paging

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.google.gson.Gson
import fm.libro.core.networking.ExploreApi
import fm.libro.core.networking.SearchApi
import fm.libro.core.networking.responses.ApiFilter
import fm.libro.core.networking.responses.ApiSortFilterContent
import fm.libro.core.networking.responses.ApiSortFilterOption
import fm.libro.core.networking.responses.FilterType
import fm.libro.domain.book.CatalogInfo
import fm.libro.domain.repository.paging.AudiobookCollectionPagingItem.AudiobookCollectionBookItem
import fm.libro.domain.repository.paging.AudiobookCollectionPagingItem.AudiobookCollectionDescriptionItem
import fm.libro.domain.repository.paging.AudiobookCollectionPagingItem.AudiobookCollectionHeaderItem
import fm.libro.domain.repository.paging.AudiobookCollectionPagingItem.AudiobookCollectionSortFilterItem
import fm.libro.rest.NetworkResponseCallAdapterFactory
import fm.libro.rest.response.NetworkResponse
import fm.libro.rest.response.ServiceFailure
import fm.libro.stubs.ApiStubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This sort and filter JSON is shared by the classics collection and by search. It parses to the
 * same content as the sortFilter item below, which both expect as their sort/filter row.
 */
private const val SORT_FILTER = """{"sorts": [{"name": "Title", "value": "title"}],
    "filters": [{"key": "length", "name": "Length", "type": "radio", "options": [{"name": "Short", "value": "short"}]}]}"""

class PagingSourcesTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var stub: ApiStubServer
    private lateinit var exploreApi: ExploreApi
    private lateinit var searchApi: SearchApi

    private val sortFilter = AudiobookCollectionSortFilterItem(
        ApiSortFilterContent(
            listOf(ApiSortFilterOption("Title", "title")),
            listOf(ApiFilter("length", "Length", FilterType.RADIO, listOf(ApiSortFilterOption("Short", "short"))))
        )
    )

    @Before
    fun setUp() {
        // Book n has ISBN n, title "Book n", author "Author n" and a price from catalogInfo, so
        // book(n) builds the item each page is expected to hold.
        val books = (1..30).joinToString { """{"isbn": $it, "title": "Book $it", "authors": ["Author $it"], "catalogInfo": ${catalogInfo(it)}}""" }
        val playlists = (1..30).joinToString {
            // Only even playlists carry a bookstore logo, so the first page shows one item without
            // a logo and one with one.
            val bookstore = if (it % 2 == 0) """"bookstore": {"logoFileName": "logo$it.png"},""" else ""
            """{"playlistId": "p$it", "name": "Playlist $it", "imageUrl": "img$it", $bookstore "books": [$it]}"""
        }
        // The classics description ends in whitespace and a newline, and the first page shows it
        // trimmed as "Old books". The plain collection has only a name and one book.
        folder.root.resolve("catalog.json").writeText(
            """{"books": [$books], "playlists": [$playlists], "wishlist": [${(1..25).joinToString()}],
                "collections": [{"id": "classics", "name": "Classics", "bannerColor": "#112233", "imageUrl": "img",
                    "shareUrl": "share", "analyticsId": "a1", "description": "Old books \n ", "sortFilterContent": $SORT_FILTER,
                    "books": [${(1..30).joinToString()}]}, {"id": "plain", "name": "Plain", "books": [4]}],
                "searchSortFilterContent": $SORT_FILTER}"""
        )
        // The catalog is written before the stub starts serving the folder. The NetworkResponse
        // call adapter hands the sources NetworkResponse values, which the failure test inspects.
        stub = ApiStubServer(folder.root).start()
        val retrofit = Retrofit.Builder().baseUrl(stub.url)
            .addCallAdapterFactory(NetworkResponseCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        exploreApi = retrofit.create(ExploreApi::class.java)
        searchApi = retrofit.create(SearchApi::class.java)
    }

    @After
    fun tearDown() = stub.stop()

    @Test
    fun collectionHasHeaderRowsOnFirstPageOnly() = runBlocking {
        val source = AudiobookCollectionPagingSource(exploreApi, AudiobookCollectionType("classics"), emptyMap())
        val first = source.page(null)
        // The three header rows come on top of the 24 books, so the first page holds 27 items.
        assertEquals(
            listOf(
                AudiobookCollectionHeaderItem("Classics", "#112233", "img", "share", "a1"),
                AudiobookCollectionDescriptionItem("Old books", "#112233"),
                sortFilter,
            ) + (1..24).map(::book),
            first.data
        )
        assertEquals(listOf(null, 2), listOf(first.prevKey, first.nextKey))
        // Page 2 holds the remaining books, 25 to 30, and has no next key.
        val last = source.page(2)
        assertEquals((25..30).map(::book), last.data)
        assertEquals(listOf(1, null), listOf(last.prevKey, last.nextKey))
        // The second anchor sits at position 27, the first.data.size that includes the header
        // rows, which is the start of page 2. That is why the keys come out as 1 and 2.
        assertEquals(listOf(1, 2), source.refreshKeys(first, last))

        // A collection with no description nor sort/filter content has only the header row above its books.
        val plain = AudiobookCollectionPagingSource(exploreApi, AudiobookCollectionType("plain"), emptyMap()).page(null)
        // Header fields the collection lacks come through as null. Its single book leaves no next
        // key.
        assertEquals(listOf(AudiobookCollectionHeaderItem("Plain", null, null, null, null), book(4)), plain.data)
        assertEquals(null, plain.nextKey)
    }

    @Test
    fun playlistsAndWishlistPageToTheLastPage() = runBlocking {
        val playlists = PlaylistsPagingSource(exploreApi)
        val first = playlists.page(null)
        // Playlists have no header rows, so all 24 slots of the first page are playlists.
        assertEquals(24, first.data.size)
        assertEquals(
            listOf(PlaylistsPagingItem.PlaylistItem("p1", "Playlist 1", "img1", null), PlaylistsPagingItem.PlaylistItem("p2", "Playlist 2", "img2", "logo2.png")),
            first.data.take(2)
        )
        val last = playlists.page(2)
        assertEquals((25..30).map { "p$it" }, last.data.map { (it as PlaylistsPagingItem.PlaylistItem).id })
        assertEquals(listOf(null, 2, 1, null), listOf(first.prevKey, first.nextKey, last.prevKey, last.nextKey))
        // Here the second anchor is position 24, the first playlist of page 2.
        assertEquals(listOf(1, 2), playlists.refreshKeys(first, last))

        val wishlist = WishlistPagingSource(exploreApi)
        val firstWishes = wishlist.page(null)
        // The wishlist's 25 ISBNs resolve to their catalog books: 24 on the first page and one on
        // the second.
        assertEquals((1..24).map { WishlistPagingItem(it.toLong(), "Book $it", listOf("Author $it")) }, firstWishes.data)
        val lastWishes = wishlist.page(2)
        assertEquals(listOf(WishlistPagingItem(25, "Book 25", listOf("Author 25"))), lastWishes.data)
        assertEquals(listOf(null, 2, 1, null), listOf(firstWishes.prevKey, firstWishes.nextKey, lastWishes.prevKey, lastWishes.nextKey))
        assertEquals(listOf(1, 2), wishlist.refreshKeys(firstWishes, lastWishes))
    }

    @Test
    fun searchPagesTheBooksMatchingTheQuery() = runBlocking {
        // "book" matches all 30 titles. Search pages like the collection, with the sort/filter row
        // on top of the first page only.
        val all = SearchPagingSource(searchApi, mapOf("q" to "book"))
        val first = all.page(null)
        assertEquals(listOf(sortFilter) + (1..24).map(::book), first.data)
        val last = all.page(2)
        assertEquals((25..30).map(::book), last.data)
        assertEquals(listOf(null, 2, 1, null), listOf(first.prevKey, first.nextKey, last.prevKey, last.nextKey))
        assertEquals(listOf(1, 2), all.refreshKeys(first, last))

        // Eleven books are expected: book 2 and books 20 to 29, whose author names contain the
        // query when case is ignored. They fit on one page, so there is no next key.
        val some = SearchPagingSource(searchApi, mapOf("q" to "AUTHOR 2")).page(null)
        assertEquals(listOf(sortFilter) + (listOf(2) + (20..29)).map(::book), some.data)
        assertEquals(null, some.nextKey)

        // With no match both keys are null, yet the sort/filter row still shows.
        val none = SearchPagingSource(searchApi, mapOf("q" to "nothing")).page(null)
        assertEquals(listOf(null, null), listOf(none.prevKey, none.nextKey))
        assertEquals(listOf(sortFilter), none.data)
    }

    @Test
    fun failuresCarryTheResponse() = runBlocking {
        val unknown = AudiobookCollectionPagingSource(exploreApi, AudiobookCollectionType("missing"), emptyMap())
            .load(LoadParams.Refresh(null, 24, false))
        // An unknown collection id is expected to end in an Error that wraps ServiceFailure(404).
        assertEquals(LoadResult.Error<Int, AudiobookCollectionPagingItem>(PagingNetworkThrowable(ServiceFailure(404))), unknown)

        // Once the stub is stopped, the next load fails at the network level and carries a
        // NetworkFailure response inside the error.
        stub.stop()
        val offline = PlaylistsPagingSource(exploreApi).load(LoadParams.Refresh(null, 24, false))
        assertTrue(((offline as LoadResult.Error).throwable as PagingNetworkThrowable).response is NetworkResponse.NetworkFailure)
    }

    private fun catalogInfo(n: Int) = """{"price": "$n.99"}"""

    private fun book(n: Int) = AudiobookCollectionBookItem(
        n.toLong(), "Book $n", listOf("Author $n"), Gson().fromJson(catalogInfo(n), CatalogInfo::class.java)
    )

    /**
     * A null key sends a Refresh and any other key an Append. The cast fails the test if a load
     * returns an error instead of a page.
     */
    private suspend fun <T : Any> PagingSource<Int, T>.page(key: Int?) =
        load(if (key == null) LoadParams.Refresh(null, 24, false) else LoadParams.Append(key, 24, false)) as LoadResult.Page

    /** The refresh keys for an anchor on the first item of each of the two pages. */
    private fun <T : Any> PagingSource<Int, T>.refreshKeys(first: LoadResult.Page<Int, T>, second: LoadResult.Page<Int, T>) =
        listOf(0, first.data.size).map { getRefreshKey(PagingState(listOf(first, second), it, PagingConfig(24), 0)) }
}
