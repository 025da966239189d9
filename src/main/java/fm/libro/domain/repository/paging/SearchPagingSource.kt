/*
 * Loads search results page by page from SearchApi for Jetpack Paging, using the same row types as
 * audiobook collections. Each load sends the fixed query parameters with the page number, and page
 * numbers start at 1. A success with a body becomes a Page, with a sort/filter row placed ahead of
 * the books on the first page only. Any other response becomes an Error that wraps the response.
 */
package fm.libro.domain.repository.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import fm.libro.core.networking.SearchApi
import fm.libro.rest.response.NetworkResponse

private const val SEARCH_STARTING_PAGE_INDEX = 1

class SearchPagingSource(
    private val api: SearchApi,
    private val queryParams: Map<String, String>,
) : PagingSource<Int, AudiobookCollectionPagingItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AudiobookCollectionPagingItem> {
        val searchPage = params.key ?: SEARCH_STARTING_PAGE_INDEX
        // The same queryParams go with every page, so a new search needs a new paging source.
        val response = api.getSearchResults(searchPage, queryParams)
        if (response is NetworkResponse.SuccessWithBody) {
            val audiobookCollection = response.body.audiobookCollection
            val page = audiobookCollection.page
            val totalPages = audiobookCollection.totalPages
            // prevPage comes from the requested page, so page 1 has no previous key.
            val prevPage = if (searchPage == SEARCH_STARTING_PAGE_INDEX) {
                null
            } else {
                searchPage - 1
            }
            // The end is judged by the server's page against totalPages: for example, page 3 of 3
            // stops loading, and page 1 of 3 gives key 2.
            val nextPage = if (page >= totalPages) {
                null
            } else {
                searchPage + 1
            }

            val dataList = buildList<AudiobookCollectionPagingItem> {
                // The test uses the page number the server reports rather than the requested key,
                // so the sort/filter row appears only once, at the top.
                if (audiobookCollection.page == SEARCH_STARTING_PAGE_INDEX) {
                    (audiobookCollection.sortFilterContent)?.let {
                        add(
                            AudiobookCollectionPagingItem.AudiobookCollectionSortFilterItem(
                                sortFilterContent = it
                            )
                        )
                    }
                }
                addAll(audiobookCollection.books.map { book ->
                    AudiobookCollectionPagingItem.AudiobookCollectionBookItem(
                        isbn = book.isbn,
                        title = book.title,
                        authors = book.authors,
                        catalogInfo = book.catalogInfo
                    )
                })
            }

            return LoadResult.Page(
                data = dataList,
                prevKey = prevPage,
                nextKey = nextPage
            )
        }
        // A success without a body also ends up here as an Error.
        return LoadResult.Error(PagingNetworkThrowable(response))
    }

    /**
     * Returns the page that holds the anchor, from the nearest page's prevKey + 1 or its nextKey -
     * 1. It returns null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, AudiobookCollectionPagingItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
