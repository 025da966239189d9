package fm.libro.core.book.track

import java.util.Date

/**
 * One track of a book: trackIndex is zero-based and length is in milliseconds.
 */
data class Track(
    val isbn: Long,
    val trackIndex: Int,
    val length: Long,
    val trackTitle: TrackTitle,
    val createdAt: Date?,
    val updatedAt: Date?,
)
