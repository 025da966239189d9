package fm.libro.core.download

/**
 * What the API gives for downloading a book: the zipped parts to fetch, the book's tracks, the
 * manifest version and the total size of the parts in bytes.
 */
data class DownloadManifest(
    val isbn: Long,
    val parts: List<Part>,
    val tracks: List<DownloadTrack>,
    val expiresAt: String?,
    val version: Int,
    val sizeBytes: Long,
) {
    /**
     * One zipped part of the book, fetched from url.
     */
    data class Part(val url: String)
}
