package fm.libro.domain.download

/**
 * Where a book's download stands, as the library shows it.
 */
enum class DownloadState {
    NOT_DOWNLOADED,
    DOWNLOADING,
    /**
     * The downloaded file is being unpacked before the book is READY.
     */
    UNZIPPING,
    READY,
    ERROR,
}
