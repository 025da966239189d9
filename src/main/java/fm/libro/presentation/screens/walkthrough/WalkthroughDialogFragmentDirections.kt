/*
 * Gives the navigation directions from the walkthrough dialog; its one global collection action
 * just forwards to ExploreDirections, passing path by name.
 */
package fm.libro.presentation.screens.walkthrough

import androidx.navigation.NavDirections
import fm.libro.presentation.ExploreDirections

class WalkthroughDialogFragmentDirections private constructor() {
  companion object {

    fun actionGlobalCollection(
      typeId: Int,
      id: Long = 0L,
      
      path: String = ""
    ): NavDirections = ExploreDirections.actionGlobalCollection(typeId, id, path = path)
  }
}
