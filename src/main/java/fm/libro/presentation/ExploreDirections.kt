/*
 * Builds the NavDirections for the global action to the collection screen. The data class is
 * private, so callers must use the factory function, which defaults id to 0 and path to an empty
 * string.
 */
package fm.libro.presentation

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The explore graph's global actions.
 */
class ExploreDirections private constructor() {
    private data class ActionGlobalCollection(
        val typeId: Int,
        val id: Long = 0L,
        val path: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_collection

        /**
         * Each read builds a new Bundle holding all three arguments, including those left at their
         * defaults.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("typeId", typeId)
                putLong("id", id)
                putString("path", path)
            }
    }

    companion object {
        fun actionGlobalCollection(typeId: Int, id: Long = 0L, path: String = ""): NavDirections =
            ActionGlobalCollection(typeId, id, path)
    }
}
