package fm.libro.core.controllers

interface AudioController {
    /**
     * Plays the book's track (zero-based trackIndex) from trackSeconds; playWhenReady false only
     * prepares it.
     */
    suspend fun playSelectedTrackAndPosition(isbn: Long, playWhenReady: Boolean, trackIndex: Int, trackSeconds: Float)
}
