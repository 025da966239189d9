/*
 * Carries a book's title and isbn with a track index and a position in seconds within that track.
 */
package fm.libro.domain.repository

data class SyncPacket(val title: String, val isbn: Long, val trackIndex: Int, val trackSeconds: Float)
