/*
 * Screen state: the page list, the selected page index, a scroll request and page indicator
 * visibility.
 */
package fm.libro.presentation.screens.walkthrough

import fm.libro.mvi.UiState

data class State(
    val currentPageIndex: Int = 0,
    val pageItems: List<PageItem> = emptyList(),
    val shouldScroll: Boolean = false,
    val shouldShowPageIndicator: Boolean = false,
    val loading : Boolean = false,
) : UiState
