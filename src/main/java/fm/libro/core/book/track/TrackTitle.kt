package fm.libro.core.book.track

/**
 * A track's title: its chapter title, or its one-based number out of the book's track count.
 */
data class TrackTitle(val trackNumber: Int, val chapterTitle: String?, val trackCount: Int) {
    val title: String
        get() = chapterTitle ?: "Track $trackNumber of $trackCount"
}
