package fm.libro.core.networking.responses

/**
 * The API's download manifest: the zipped parts, the tracks, the manifest version and the total
 * size of the parts in bytes.
 */
data class DownloadManifestResponse(
    val isbn: Long,
    val parts: List<ApiPart>,
    val tracks: List<ApiTrack>,
    val expiresAt: String?,
    val version: Int,
    val sizeBytes: Long,
)
