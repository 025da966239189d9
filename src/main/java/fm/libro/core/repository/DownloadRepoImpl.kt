package fm.libro.core.repository

import fm.libro.core.book.track.Track
import fm.libro.core.db.entities.book.track.TrackEntity
import fm.libro.core.db.entities.download.DownloadEntity
import fm.libro.core.download.Download
import fm.libro.core.download.DownloadError
import fm.libro.core.download.DownloadManifest
import fm.libro.core.download.DownloadTrack
import fm.libro.core.networking.responses.ApiTrack
import fm.libro.core.networking.responses.DownloadManifestResponse
import fm.libro.core.networking.responses.toDomain

/**
 * Field order differs from toData below; constructor positions must match each class.
 */
fun DownloadEntity.toDomain(): Download {
    return Download(isbn, id, partIndex, downloaded, unzipped, incomplete, error.toDomain())
}

fun Download.toData(): DownloadEntity {
    return DownloadEntity(id, isbn, downloaded, unzipped, incomplete, error.toData(), partIndex = partIndex)
}

// Errors are mapped between layers by enum name; unmatched or missing values become UNKNOWN.
private fun DownloadEntity.Error?.toDomain(): DownloadError {
    return this?.run { DownloadError.entries.find { it.name == this.name } } ?: DownloadError.UNKNOWN
}

/**
 * A null error maps to UNKNOWN too, since a null name matches no entry.
 */
fun DownloadError?.toData(): DownloadEntity.Error {
    return DownloadEntity.Error.entries.find { it.name == this?.name } ?: DownloadEntity.Error.UNKNOWN
}

fun List<Track>.toData(): List<TrackEntity> {
    return map { it.toData() }
}

private fun Track.toData(): TrackEntity {
    // Only the title text of trackTitle is stored; other parts of it are dropped.
    return TrackEntity(isbn, trackIndex, length, trackTitle.title, createdAt, updatedAt)
}

fun DownloadManifestResponse.toDomain(): DownloadManifest {
    // Each track takes the manifest's isbn, since ApiTrack is mapped with the isbn passed in.
    return DownloadManifest(isbn, parts.toDomain(), tracks.map { track -> track.toDomain(isbn) }, expiresAt, version, sizeBytes)
}

private fun ApiTrack.toDomain(isbn: Long): DownloadTrack {
    // The track number passes through as is and stays one-based.
    return DownloadTrack(isbn, trackNumberOneIndexed, lengthSeconds, chapterTitle, createdAt, updatedAt)
}

private const val UPDATE_DELAY_MILLIS = 500L
