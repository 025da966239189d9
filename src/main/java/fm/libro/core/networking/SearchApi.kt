package fm.libro.core.networking

import fm.libro.core.networking.responses.ApiAudiobookCollectionData
import fm.libro.rest.response.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Search results come in the collection shape, narrowed and ordered by the query parameters.
 */
interface SearchApi {
    @GET("search")
    suspend fun getSearchResults(
        @Query("page") page: Int,
        @QueryMap queryParams: Map<String, String>,
    ): NetworkResponse<ApiAudiobookCollectionData>
}
