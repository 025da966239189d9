package fm.libro.core.networking

import fm.libro.core.networking.responses.ApiAudiobookCollectionData
import fm.libro.core.networking.responses.ApiPlaylistsData
import fm.libro.core.networking.responses.ApiResponse
import fm.libro.core.networking.responses.ApiWishlistData
import fm.libro.rest.response.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The explore endpoints; every list is paged from page 1.
 */
interface ExploreApi {
    @GET("collections/{collectionId}")
    suspend fun getAudiobookCollection(
        @Path("collectionId") collectionId: String,
        @Query("page") page: Int,
        @QueryMap queryParams: Map<String, String>,
    ): NetworkResponse<ApiAudiobookCollectionData>

    @GET("playlists")
    suspend fun getPlaylists(@Query("page") page: Int): NetworkResponse<ApiResponse<ApiPlaylistsData>>

    @GET("wishlist")
    suspend fun getWishlist(@Query("page") page: Int): NetworkResponse<ApiResponse<ApiWishlistData>>
}
