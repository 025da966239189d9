package fm.libro.presentation.screens.explore

import fm.libro.mvi.UiEffect

/**
 * Navigation requested by the explore toolbar's icons.
 */
sealed interface Effect : UiEffect {
    /**
     * Objects, since these effects carry no data; one instance each.
     */
    data object NavigateToOurStory : Effect

    data object NavigateToBookstore : Effect

    data object NavigateToBatCave : Effect
}
