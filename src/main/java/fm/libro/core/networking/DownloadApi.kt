package fm.libro.core.networking

import fm.libro.core.networking.responses.DownloadManifestResponse
import fm.libro.rest.response.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DownloadApi {
    /**
     * The book's download manifest; version is the app's version string.
     */
    @GET("downloads/{isbn}/manifest")
    suspend fun getDownloadManifest(
        @Path("isbn") isbn: Long,
        @Query("version") version: String
    ): NetworkResponse<DownloadManifestResponse>
}
