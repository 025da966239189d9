/*
 * Gathers download failures into one sealed hierarchy, so a `when` over DownloadException can
 * cover every case without an else branch.
 */
package fm.libro.core.manager

sealed class DownloadException(override val message: String?, cause: Throwable?=null) : Throwable(message, cause) {
    data class ApiException(override val message: String?) : DownloadException(message)
    data class TrackValidationException(override val message: String?) : DownloadException(message)
    /**
     * Only this subtype passes a cause up, so the wrapped throwable can also be read through the
     * standard cause property.
     */
    data class FileDescriptorException(override val message: String? = null, val throwable: Throwable? = null) : DownloadException(message, throwable)
}
