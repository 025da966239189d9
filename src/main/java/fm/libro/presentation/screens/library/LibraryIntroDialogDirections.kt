/*
 * Exposes the global collection action for this dialog by passing its arguments straight through
 * to ExploreDirections.
 */
package fm.libro.presentation.screens.library

import androidx.navigation.NavDirections
import fm.libro.presentation.ExploreDirections

class LibraryIntroDialogDirections private constructor() {

    companion object {
        fun actionGlobalCollection(typeId: Int, id: Long = 0L, path: String = ""): NavDirections =
            ExploreDirections.actionGlobalCollection(typeId, id, path)
    }
}
