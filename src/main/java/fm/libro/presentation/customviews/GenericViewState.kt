package fm.libro.presentation.customviews

/**
 * What a paged list shows: loading, its content, or an error with or without content on screen.
 */
sealed class GenericViewState

/**
 * The first load is running; no content yet.
 */
object Loading : GenericViewState()

/**
 * Content is shown with no error; unlike NetworkError and OtherError, the content-visible errors
 * below carry no text.
 */
object Loaded : GenericViewState()

/**
 * The first load failed for lack of a network; text explains it.
 */
class NetworkError(val text: CharSequence) : GenericViewState()

/**
 * The first load failed for another reason; text explains it.
 */
class OtherError(val text: CharSequence) : GenericViewState()

/**
 * Loading more failed for lack of a network while the content loaded so far stays visible.
 */
object ContentVisibleNetworkError : GenericViewState()

/**
 * Loading more failed for another reason while the content loaded so far stays visible.
 */
object ContentVisibleOtherError : GenericViewState()
