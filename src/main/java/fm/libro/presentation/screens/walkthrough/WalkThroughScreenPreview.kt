/*
 * Renders WalkThroughScreen for a Compose preview with an anonymous WalkThroughViewModel. Its
 * initial state already holds the pages, so no Initialize call or data provider is needed, and its
 * handleAction does nothing.
 */
package fm.libro.presentation.screens.walkthrough

import androidx.compose.runtime.Composable
import fm.libro.lib.ui.compose.UiText
import fm.libro.presentation.R

// Preview content: the walkthrough screen backed by a stub view model with two sample pages.
internal val walkThroughScreenPreview: @Composable () -> Unit = {
    WalkThroughScreen(
        object : WalkThroughViewModel() {
            // Filling pageItems here skips Initialize, so shouldShowPageIndicator is set by hand,
            // because initialize, which derives it from the page count, never runs.
            override fun initState() = State(
                pageItems = listOf(
                    PageItem(
                        illustrationId = R.drawable.onboarding_01,
                        header = UiText.StringResource(R.string.whats_new),
                        title = UiText.StringResource(R.string.walkthrough_page_1_title),
                        message = UiText.StringResource(R.string.walkthrough_page_1_info),
                        buttonLabel = UiText.StringResource(R.string.ok_capitalized),
                        accentColorRes = R.color.libroPurple,
                    ),
                    PageItem(
                        illustrationId = R.drawable.onboarding_01,
                        header = UiText.StringResource(R.string.whats_new),
                        title = UiText.StringResource(R.string.faq_answer_6),
                        message = UiText.StringResource(R.string.faq_answer_6),
                        buttonLabel = UiText.StringResource(R.string.ok_capitalized),
                        accentColorRes = R.color.libroPurple,
                    ),
                ),
                shouldShowPageIndicator = true,
            )

            // Actions are dropped, so button presses and swipes don't change the preview's page or
            // emit effects.
            override fun handleAction(action: Action) {
            }
        },
        {},
        {},
    )
}
