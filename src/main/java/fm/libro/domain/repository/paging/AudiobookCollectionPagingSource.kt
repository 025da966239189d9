/*
 * Loads an audiobook collection page by page for Jetpack Paging, using plain page numbers as keys.
 * load picks the page key and hands it to loadCollection. loadCollection lets the collection type
 * fetch that page, then turns a success with a body into a Page through handleSuccess and any
 * other response into an Error. handleSuccess works out the neighbouring keys from the requested
 * position and the server's page count, and puts the header, description and sort/filter rows
 * ahead of the books only on the first page.
 */
package fm.libro.domain.repository.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import fm.libro.core.networking.ExploreApi
import fm.libro.core.networking.responses.ApiAudiobookCollection
import fm.libro.rest.response.NetworkResponse

/**
 * Used both as the default key for the first load and as the test for whether header rows are
 * added.
 */
private const val PLAYLIST_STARTING_PAGE_INDEX = 1

class AudiobookCollectionPagingSource(
    private val api: ExploreApi,
    private val type: AudiobookCollectionType,
    private val queryParams: Map<String, String>,
) : PagingSource<Int, AudiobookCollectionPagingItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AudiobookCollectionPagingItem> {
        // A null key means the first load or a refresh with no anchor, so loading starts at page
        // 1.
        val page = params.key ?: PLAYLIST_STARTING_PAGE_INDEX
        return loadCollection(type, page, queryParams)
    }

    /**
     * Returns the page that holds the anchor: for example, if the nearest page has prevKey 2, the
     * result is 3. With no anchor the result is null, and the next load starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, AudiobookCollectionPagingItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    private fun handleSuccess(
        audiobookCollectionData: ApiAudiobookCollection,
        position: Int,
    ): LoadResult.Page<Int, AudiobookCollectionPagingItem> {
        val page = audiobookCollectionData.page
        val totalPages = audiobookCollectionData.totalPages
        // prevPage comes from the requested position, so page 3 gives 2 and page 1 gives null,
        // which ends backward loading.
        val prevPage = if (position == PLAYLIST_STARTING_PAGE_INDEX) {
            null
        } else {
            position - 1
        }
        // The end is judged by the server's page against totalPages, but the next key counts up
        // from the requested position. For example, page 4 of 4 gives null, while page 2 of 4
        // gives 3.
        val nextPage = if (page >= totalPages) {
            null
        } else {
            position + 1
        }

        val dataList = mutableListOf<AudiobookCollectionPagingItem>()

        // The header rows depend on the page number the server reports, so they appear once, at
        // the top of the list.
        if (page == PLAYLIST_STARTING_PAGE_INDEX) {
            dataList.add(
                AudiobookCollectionPagingItem.AudiobookCollectionHeaderItem(
                    name = audiobookCollectionData.name,
                    bannerColors = audiobookCollectionData.bannerColor,
                    imageUrl = audiobookCollectionData.imageUrl,
                    shareUrl = audiobookCollectionData.shareUrl,
                    analyticsId = audiobookCollectionData.analyticsId
                )
            )


            // The description row is added only when the server sends a description, with its
            // trailing whitespace trimmed.
            audiobookCollectionData.description?.trimEnd()?.let { description ->
                dataList.add(
                    AudiobookCollectionPagingItem.AudiobookCollectionDescriptionItem(
                        description = description,
                        bannerColor = audiobookCollectionData.bannerColor,
                    )
                )
            }

            audiobookCollectionData.sortFilterContent?.let { sortFilterContent ->
                dataList.add(
                    AudiobookCollectionPagingItem.AudiobookCollectionSortFilterItem(
                        sortFilterContent = sortFilterContent
                    )
                )
            }
        }

        dataList.addAll(audiobookCollectionData.books.map { book ->
            AudiobookCollectionPagingItem.AudiobookCollectionBookItem(
                isbn = book.isbn,
                title = book.title,
                authors = book.authors,
                catalogInfo = book.catalogInfo
            )
        })

        return LoadResult.Page(
            data = dataList,
            prevKey = prevPage,
            nextKey = nextPage
        )
    }

    private suspend fun loadCollection(
        type: AudiobookCollectionType,
        position: Int,
        queryParams: Map<String, String>,
    ): LoadResult<Int, AudiobookCollectionPagingItem> {
        // The collection type chooses which ExploreApi call to make for this page.
        val response = type.getAudiobookCollection(api, position, queryParams)
        return if (response is NetworkResponse.SuccessWithBody) {
            handleSuccess(
                audiobookCollectionData = response.body.audiobookCollection,
                position = position
            )
        } else {
            // Any response that is not a success with a body, including a success without one,
            // becomes an Error that carries the response.
            LoadResult.Error(PagingNetworkThrowable(response))
        }
    }
}
