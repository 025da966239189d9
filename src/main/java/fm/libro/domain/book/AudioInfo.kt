package fm.libro.domain.book

/**
 * A book's audio details.
 */
class AudioInfo
