/*
 * Loads playlists page by page from ExploreApi for Jetpack Paging, using page numbers as keys and
 * starting at 1. A success with a body becomes a Page of playlist rows with neighbouring keys; any
 * other response becomes an Error that wraps the response.
 */
package fm.libro.domain.repository.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import fm.libro.core.networking.ExploreApi
import fm.libro.core.networking.responses.ApiPlaylistsData
import fm.libro.rest.response.NetworkResponse

private const val PLAYLISTS_STARTING_PAGE_INDEX = 1

class PlaylistsPagingSource(
    private val api: ExploreApi,
) : PagingSource<Int, PlaylistsPagingItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PlaylistsPagingItem> {
        // A null key means the first load or a refresh with no anchor, so loading starts at page
        // 1.
        val page = params.key ?: PLAYLISTS_STARTING_PAGE_INDEX
        // Responses that are not a success with a body, including a success without one, go to the
        // Error branch below.
        val response = api.getPlaylists(page)
        return if (response is NetworkResponse.SuccessWithBody) {
            handleSuccess(
                playlistsData = response.body.data,
                position = page
            )
        } else {
            LoadResult.Error(PagingNetworkThrowable(response))
        }
    }

    /**
     * Returns the page that holds the anchor, from the nearest page's prevKey + 1 or, failing
     * that, its nextKey - 1. It returns null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, PlaylistsPagingItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    private fun handleSuccess(
        playlistsData: ApiPlaylistsData,
        position: Int,
    ): LoadResult.Page<Int, PlaylistsPagingItem> {
        val page = playlistsData.page
        val totalPages = playlistsData.totalPages
        // Page 1 has no previous key, which stops backward loading. For any other page, the
        // previous key is the requested position minus one.
        val prevPage = if (position == PLAYLISTS_STARTING_PAGE_INDEX) {
            null
        } else {
            position - 1
        }
        // The end is reached when the server's page is at or past totalPages: for example, 5 of 5
        // gives null, and 2 of 5 gives 3.
        val nextPage = if (page >= totalPages) {
            null
        } else {
            position + 1
        }

        // Playlists have no header rows. A playlist without a bookstore gets a null logo file
        // name.
        val dataList = buildList<PlaylistsPagingItem> {
            addAll(playlistsData.playlists.map { playlist ->
                PlaylistsPagingItem.PlaylistItem(
                    id = playlist.playlistId,
                    name = playlist.name,
                    imageUrl = playlist.imageUrl,
                    bookstore = playlist.bookstore?.logoFileName
                )
            })
        }

        return LoadResult.Page(
            data = dataList,
            prevKey = prevPage,
            nextKey = nextPage
        )
    }
}
