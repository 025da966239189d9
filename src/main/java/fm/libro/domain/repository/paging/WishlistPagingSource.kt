/*
 * Loads the user's wishlist page by page for the Paging library, using page numbers as keys. load
 * starts at page 1 when there is no key, calls the API, and maps a successful body's books into
 * WishlistPagingItem rows. Any other response becomes an error result that wraps that response.
 */
package fm.libro.domain.repository.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import fm.libro.core.networking.ExploreApi
import fm.libro.core.networking.responses.ApiWishlist
import fm.libro.rest.response.NetworkResponse

private const val WISHLIST_STARTING_PAGE_INDEX = 1

internal class WishlistPagingSource(private val api: ExploreApi) : PagingSource<Int, WishlistPagingItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WishlistPagingItem> {
        val page = params.key ?: WISHLIST_STARTING_PAGE_INDEX

        return when (val response = api.getWishlist(page)) {
            is NetworkResponse.SuccessWithBody -> handleSuccess(response.body.data.wishlist, page)
            else -> LoadResult.Error(PagingNetworkThrowable(response))
        }
    }

    private fun handleSuccess(wishlistData: ApiWishlist, position: Int): LoadResult.Page<Int, WishlistPagingItem> {
        return LoadResult.Page(
            data = buildList {
                addAll(
                    wishlistData.books.map {
                        WishlistPagingItem(
                            isbn = it.isbn,
                            title = it.title,
                            authors = it.authors
                        )
                    }
                )
            },
            prevKey = if (position == WISHLIST_STARTING_PAGE_INDEX) null else position - 1,
            nextKey = if (wishlistData.page < wishlistData.totalPages) {
                // A next page exists only while the server's page is below totalPages, e.g. page 3
                // of 5 gives key 4, and page 5 of 5 gives null, which ends appending.
                position + 1
            } else {
                null
            }
        )
    }

    override fun getRefreshKey(state: PagingState<Int, WishlistPagingItem>): Int? {
        // The refresh key is the anchor page's own number: its prevKey plus one, or, on the first
        // page where prevKey is null, its nextKey minus one; e.g. prevKey 2 yields 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
