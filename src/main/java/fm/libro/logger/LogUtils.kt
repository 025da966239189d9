package fm.libro.logger

import android.util.Log
import javax.inject.Inject

/**
 * The app's logger: download steps, non-fatal errors and navigation failures go to the system log.
 */
class LogUtils @Inject constructor() {
    /**
     * keep is false for high-frequency lines, which are logged at verbose level only.
     */
    fun download(message: String, keep: Boolean = true) {
        // Log.println takes the priority as an argument, so one call covers both levels.
        Log.println(if (keep) Log.INFO else Log.VERBOSE, DOWNLOAD_TAG, message)
    }

    fun logNonFatal(t: Throwable) {
        Log.w(TAG, "non-fatal", t)
    }

    /**
     * Logged at error level, unlike non-fatals, which log at warning.
     */
    fun logSafeNavException(error: Exception, message: String) {
        Log.e(TAG, message, error)
    }

    private companion object {
        const val TAG = "App"
        const val DOWNLOAD_TAG = "Download"
    }
}
