package fm.libro.core.networking.responses

import fm.libro.core.download.DownloadManifest

/**
 * One zipped part of a book, fetched from url.
 */
data class ApiPart(val url: String)

fun List<ApiPart>.toDomain(): List<DownloadManifest.Part> = map { DownloadManifest.Part(it.url) }
