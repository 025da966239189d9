/*
 * Builds the fixed list of walkthrough pages that the view model loads on Initialize.
 */
package fm.libro.presentation.screens.walkthrough

import fm.libro.lib.ui.compose.UiText
import fm.libro.presentation.R
import javax.inject.Inject

class WalkThroughDataProvider @Inject constructor() {

    fun retrieveWalkThroughData(): List<PageItem> {
        val page1 = PageItem(
            illustrationId = R.drawable.onboarding_01,
            header = UiText.StringResource(R.string.whats_new),
            title = UiText.StringResource(R.string.walkthrough_page_1_title),
            message = UiText.StringResource(R.string.walkthrough_page_1_info),
            buttonLabel = UiText.StringResource(R.string.done),
            accentColorRes = R.color.libroPurple,
        )

        // With only one page, the view model hides the page indicator, and the first button press
        // closes the screen.
        return listOf(page1)
    }
}
