package fm.libro.core.utils

/**
 * Wraps a value that must be acted on once: the first read of contentIfNotHandled gives it, later
 * reads give null.
 */
class Event<out T>(private val content: T) {
    /**
     * Not synchronized, so the read and the flag update are not atomic across threads.
     */
    private var handled = false

    /**
     * When T is nullable, a null content looks the same as an already handled event.
     */
    val contentIfNotHandled: T?
        get() = if (handled) null else content.also { handled = true }
}
