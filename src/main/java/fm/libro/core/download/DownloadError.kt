package fm.libro.core.download

/**
 * Why a book's download failed. The names match DownloadEntity.Error one to one.
 */
enum class DownloadError {
    API_FAIL,
    DOWNLOAD_FAIL,
    VERSION_UPDATE,
    UNZIP_FAIL,
    UNZIP_VALIDATION_FILE_NOT_FOUND,
    TRACK_COUNT_DB_INVALID,
    TRACK_COUNT_MISMATCH,
    UNKNOWN,
}
