package fm.libro.domain.repository.paging

import fm.libro.core.networking.ExploreApi
import fm.libro.core.networking.responses.ApiAudiobookCollectionData
import fm.libro.rest.response.NetworkResponse

/**
 * Which list of books a collection screen pages; each type asks its own endpoint.
 */
sealed class AudiobookCollectionType {

    abstract suspend fun getAudiobookCollection(
        api: ExploreApi,
        page: Int,
        queryParams: Map<String, String>,
    ): NetworkResponse<ApiAudiobookCollectionData>

    data class Collection(val collectionId: String) : AudiobookCollectionType() {
        override suspend fun getAudiobookCollection(api: ExploreApi, page: Int, queryParams: Map<String, String>) =
            api.getAudiobookCollection(collectionId, page, queryParams)
    }

    data class Playlist(val playlistId: String) : AudiobookCollectionType() {
        override suspend fun getAudiobookCollection(api: ExploreApi, page: Int, queryParams: Map<String, String>) =
            api.getPlaylist(playlistId, page, queryParams)
    }
}
