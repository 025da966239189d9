/*
 * Holds the bookmark dialog's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys isbn, track_index, track_seconds and track_name. Each
 * from-builder mirrors its writer: a missing numeric key falls back to the defaults 0, 1 and 0.0,
 * while a missing track_name key throws, even though its value may be null.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookmarkDialogArgs(
    
    val trackName: String?,
    val isbn: Long = 0L,
    val trackIndex: Int = 1,
    val trackSeconds: Float = 0.0F,
) : NavArgs {
    
    /**
     * Writes all four keys, including a null track name, so fromBundle on the result never hits
     * the missing track_name error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("isbn", isbn)
        result.putInt("track_index", trackIndex)
        result.putFloat("track_seconds", trackSeconds)
        result.putString("track_name", trackName)
        return result
    }
    
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isbn"] = isbn
        result["track_index"] = trackIndex
        result["track_seconds"] = trackSeconds
        result["track_name"] = trackName
        return result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookmarkDialogArgs {
            // Uses this class's loader when the bundle reads its contents.
            bundle.classLoader = BookmarkDialogArgs::class.java.classLoader
            val __isbn: Long
            __isbn = if (bundle.containsKey("isbn")) {
                bundle.getLong("isbn")
            } else {
                0L
            }
            val __trackIndex: Int
            __trackIndex = if (bundle.containsKey("track_index")) {
                bundle.getInt("track_index")
            } else {
                // Same default as the constructor; an empty bundle, apart from track_name, gives
                // trackIndex 1, which the dialog shows as track 2.
                1
            }
            val __trackSeconds: Float
            __trackSeconds = if (bundle.containsKey("track_seconds")) {
                bundle.getFloat("track_seconds")
            } else {
                0.0f
            }
            val __trackName: String?
            if (bundle.containsKey("track_name")) {
                // Only the key's presence is required; a stored null is accepted and yields a null
                // trackName, which leads the dialog to use the text without a chapter name.
                __trackName = bundle.getString("track_name")
            } else {
                throw IllegalArgumentException("Required argument \"track_name\" is missing and does not have an android:defaultValue")
            }
            return BookmarkDialogArgs(__trackName, __isbn, __trackIndex, __trackSeconds)
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookmarkDialogArgs {
            val __isbn: Long
            __isbn = if (savedStateHandle.contains("isbn")) {
                // A key that is present but holds null throws here, unlike an absent key, which
                // takes the default 0.
                savedStateHandle.get<Long>("isbn")
                    ?: throw IllegalArgumentException("Argument \"isbn\" of type long does not support null values")
            } else {
                0L
            }
            val __trackIndex: Int
            __trackIndex = if (savedStateHandle.contains("track_index")) {
                savedStateHandle.get<Int>("track_index")
                    ?: throw IllegalArgumentException("Argument \"track_index\" of type integer does not support null values")
            } else {
                1
            }
            val __trackSeconds: Float
            __trackSeconds = if (savedStateHandle.contains("track_seconds")) {
                savedStateHandle.get<Float>("track_seconds")
                    ?: throw IllegalArgumentException("Argument \"track_seconds\" of type float does not support null values")
            } else {
                0.0f
            }
            val __trackName: String?
            if (savedStateHandle.contains("track_name")) {
                __trackName = savedStateHandle["track_name"]
            } else {
                throw IllegalArgumentException("Required argument \"track_name\" is missing and does not have an android:defaultValue")
            }
            return BookmarkDialogArgs(__trackName, __isbn, __trackIndex, __trackSeconds)
        }
    }
}
