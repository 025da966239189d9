package fm.libro.domain.repository.paging

import fm.libro.core.networking.ExploreApi

/**
 * Which collection a collection screen pages; its pages come from that collection's endpoint.
 */
data class AudiobookCollectionType(val collectionId: String) {

    /**
     * collectionId picks the endpoint. page and queryParams pass straight through.
     */
    suspend fun getAudiobookCollection(api: ExploreApi, page: Int, queryParams: Map<String, String>) =
        api.getAudiobookCollection(collectionId, page, queryParams)
}
