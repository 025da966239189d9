package fm.libro.core.download

/**
 * A track as the download manifest lists it; trackNumberOneIndexed is one-based and the dates are
 * the API's strings.
 */
data class DownloadTrack(
    val isbn: Long,
    val trackNumberOneIndexed: Int,
    val lengthSeconds: Int,
    val chapterTitle: String?,
    val createdAt: String?,
    val updatedAt: String?,
)
