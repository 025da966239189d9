/*
 * Drives the walkthrough. Initialize loads pages from the provider; the button advances one page,
 * or emits CloseScreen on the last page; swipes only record the index; back emits NavigateBack.
 */
package fm.libro.presentation.screens.walkthrough

import javax.inject.Inject

class WalkThroughViewModelImpl @Inject constructor(
    private val walkThroughDataProvider: WalkThroughDataProvider
) : WalkThroughViewModel() {

    override fun initState() = State()

    override fun handleAction(action: Action) {
        when (action) {
            Action.Initialize -> initialize()
            Action.OnBackPressed -> submitEffect(Effect.NavigateBack)
            Action.OnButtonPressed -> {
                val nextPage = retrieveNextPageIndex()
                // Checked before the bounds test. With three pages at index 2, the press closes
                // the screen. With an empty list, lastIndex is -1 and 1 < 0 fails, so nothing
                // happens.
                if (uiState.value.currentPageIndex == retrieveLastPageIndex()) {
                    submitEffect(Effect.CloseScreen)
                } else if (nextPage < uiState.value.pageItems.size) {
                    // shouldScroll is set only here, for button-driven page moves.
                    submitState { it.copy(currentPageIndex = nextPage, shouldScroll = true) }
                }
            }

            is Action.OnPageScroll -> submitState {
                it.copy(currentPageIndex = action.pageIndex)
            }
        }
    }

    private fun initialize() {
        val pageItems = retrievePages()
        submitState {
            it.copy(
                pageItems = pageItems,
                shouldShowPageIndicator = pageItems.size > 1,
            )
        }
    }

    private fun retrievePages() = walkThroughDataProvider.retrieveWalkThroughData()

    private fun retrieveNextPageIndex() = uiState.value.currentPageIndex + 1

    private fun retrieveLastPageIndex() = uiState.value.pageItems.lastIndex
}
