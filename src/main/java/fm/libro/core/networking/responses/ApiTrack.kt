package fm.libro.core.networking.responses

/**
 * A track of the manifest: one-based number, length in seconds, chapter title if it has one, and
 * the API's date strings.
 */
data class ApiTrack(
    val trackNumberOneIndexed: Int,
    val lengthSeconds: Int,
    val chapterTitle: String?,
    val createdAt: String?,
    val updatedAt: String?,
)
