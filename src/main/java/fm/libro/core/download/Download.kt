package fm.libro.core.download

/**
 * One part of a book's download: the system download id of the part, its index in the manifest
 * and how far it got.
 */
data class Download(
    val isbn: Long,
    val id: Long,
    val partIndex: Int,
    val downloaded: Boolean,
    val unzipped: Boolean,
    val incomplete: Boolean,
    val error: DownloadError,
)
