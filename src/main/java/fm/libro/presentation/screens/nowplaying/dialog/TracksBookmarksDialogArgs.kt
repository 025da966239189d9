/*
 * Carries the bookmarks dialog's two arguments, an isbn and a track number, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "isbn" and "track". Both readers apply
 * the same defaults as the constructor, 0 for isbn and 1 for track, when a key is absent, so an
 * empty source yields TracksBookmarksDialogArgs(0, 1). Only the SavedStateHandle reader can fail:
 * it throws when a key is present but holds null.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TracksBookmarksDialogArgs(
    val isbn: Long = 0,
    val track: Int = 1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putLong("isbn", this@TracksBookmarksDialogArgs.isbn)
        putInt("track", this@TracksBookmarksDialogArgs.track)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("isbn", this@TracksBookmarksDialogArgs.isbn)
        set("track", this@TracksBookmarksDialogArgs.track)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TracksBookmarksDialogArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.setClassLoader(TracksBookmarksDialogArgs::class.java.classLoader)
            val __isbn : Long
            // The key is checked first because getLong returns 0 for a missing key; the explicit
            // branch keeps the default tied to the constructor's.
            if (bundle.containsKey("isbn")) {
                __isbn = bundle.getLong("isbn")
            } else {
                __isbn = 0
            }
            val __track : Int
            // Without this check getInt would return 0 for a missing key, but the default track is
            // 1, so a missing track reads as 1.
            if (bundle.containsKey("track")) {
                __track = bundle.getInt("track")
            } else {
                __track = 1
            }
            return TracksBookmarksDialogArgs(__isbn, __track)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TracksBookmarksDialogArgs {
            val __isbn : Long?
            if (savedStateHandle.contains("isbn")) {
                __isbn = savedStateHandle["isbn"]
                // A present key holding null is rejected instead of falling back to the default,
                // so a stored null never silently becomes 0.
                if (__isbn == null) {
                    throw IllegalArgumentException("Argument \"isbn\" of type long does not support null values")
                }
            } else {
                __isbn = 0
            }
            val __track : Int?
            if (savedStateHandle.contains("track")) {
                __track = savedStateHandle["track"]
                if (__track == null) {
                    throw IllegalArgumentException("Argument \"track\" of type integer does not support null values")
                }
            } else {
                __track = 1
            }
            return TracksBookmarksDialogArgs(__isbn, __track)
        }
    }
}
