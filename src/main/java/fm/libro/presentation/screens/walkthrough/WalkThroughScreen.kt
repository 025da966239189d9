/*
 * Renders a paged walkthrough driven by WalkThroughViewModel: the screen reads the view model's UI
 * state, hands its NavigateBack and CloseScreen effects to caller callbacks, and sends user input
 * back as actions. The pager position flows both ways: every change of the pager's current page is
 * reported as OnPageScroll, and changes to currentPageIndex or shouldScroll in state animate the
 * pager to that index. Each page shows an optional illustration, a header, title, message and an
 * accent-coloured button. A dot row below the pager mirrors the current page when the state
 * enables it.
 */
package fm.libro.presentation.screens.walkthrough

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fm.libro.lib.ui.compose.components.StandardPillButton
import fm.libro.lib.ui.compose.components.TextStyled
import fm.libro.lib.ui.compose.theme.AppTheme
import fm.libro.presentation.R
import kotlinx.coroutines.flow.collectLatest

@Composable
fun WalkThroughScreen(
    viewModel: WalkThroughViewModel,
    onNavigateBack: () -> Unit,
    onCloseScreen: () -> Unit,
) {
    // Keyed on Unit, so the effect collector starts once when the screen enters composition and is
    // not restarted on recomposition; collectLatest cancels a still-running handler if a newer
    // effect arrives.
    LaunchedEffect(Unit) {
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                Effect.NavigateBack -> onNavigateBack()
                Effect.CloseScreen -> onCloseScreen()
            }
        }
    }
    // Collecting as state makes every uiState emission recompose the screen.
    val state = viewModel.uiState.collectAsState().value
    // The page count is a lambda the pager reads each time, so it tracks pageItems; for example,
    // three items give pages 0 to 2.
    val pagerState = rememberPagerState { state.pageItems.size }
    // snapshotFlow emits the initial page (0) and then each change, whether from a swipe or from
    // the animated scroll below, so a state-driven scroll is echoed back as OnPageScroll with the
    // same index.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect {
            viewModel.submitAction(Action.OnPageScroll(it))
        }
    }
    // Keying on shouldScroll as well as the index lets the view model trigger a scroll again by
    // toggling the flag, even when currentPageIndex has not changed.
    LaunchedEffect(state.shouldScroll, state.currentPageIndex) {
        pagerState.animateScrollToPage(state.currentPageIndex)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back presses go through the view model, which answers through the effect flow instead of
        // calling the callbacks directly.
        CloseButton {
            viewModel.submitAction(Action.OnBackPressed)
        }
        WalkThroughContent(
            uiState = state,
            pagerState = pagerState,
            modifier = Modifier.weight(1f),
            onButtonClick = {
                viewModel.submitAction(Action.OnButtonPressed)
            }
        )
        if (state.shouldShowPageIndicator) {
            PageIndicator(pagerState = pagerState)
        }
    }
}

@Composable
private fun CloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The outer box spans the full width and takes the click, so a tap anywhere on the top row
    // counts, not only on the circle.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
    ) {
        Box(
            modifier = Modifier
                .padding(16.dp)
                .size(48.dp)
                .background(
                    color = colorResource(R.color.darkBackground3Elevated),
                    shape = CircleShape
                )
                .align(Alignment.CenterEnd)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                colorFilter = ColorFilter.tint(color = AppTheme.colors.text3)
            )
        }
    }
}

@Composable
private fun WalkThroughContent(
    modifier: Modifier = Modifier,
    uiState: State,
    pagerState: PagerState,
    onButtonClick: () -> Unit
) {
    // The page index is used directly on pageItems; it stays in range because the pager's count
    // comes from the same list.
    HorizontalPager(
        modifier = modifier,
        state = pagerState
    ) { page ->
        Page(
            item = uiState.pageItems[page],
            onButtonClick = onButtonClick
        )
    }
}

@Composable
private fun Page(item: PageItem, onButtonClick: () -> Unit) {
    // Each page keeps its own scroll state, so tall content scrolls inside the page without
    // affecting other pages.
    val scrollState = rememberScrollState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(vertical = 16.dp)
            .verticalScroll(scrollState)
    ) {
        // A resource id of 0 is not a valid Android resource, so it marks a page with no
        // illustration.
        if (item.illustrationId != 0) {
            Image(
                painter = painterResource(item.illustrationId),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The accent colour is shared by the header text and the button background.
        val accentColor = colorResource(item.accentColorRes)
        TextStyled(
            text = item.header.asString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            textAlign = TextAlign.Center,
            color = accentColor,
            maxLines = 1,
            hasBold = true
        )
        TextStyled(
            text = item.title.asString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.text1,
            style = AppTheme.typography.displaySmall,
            hasBold = true
        )
        TextStyled(
            text = item.message.asString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.text2
        )
        // Every page sends the same OnButtonPressed action, so the view model decides the outcome
        // from its own state, such as the current page.
        StandardPillButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp),
            backgroundColor = accentColor,
            textColor = AppTheme.colors.text1,
            label = item.buttonLabel.asString(),
        ) {
            onButtonClick()
        }
    }
}

@Composable
private fun PageIndicator(modifier: Modifier = Modifier, pagerState: PagerState) {
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // One dot per page; with 4 pages and currentPage 2, the third dot is teal and the rest are
        // gray.
        repeat(pagerState.pageCount) { indicator ->
            val paintColor =
                if (pagerState.currentPage == indicator)
                    AppTheme.colors.teal
                else
                    AppTheme.colors.gray2
            // Clip comes before background so the colour is painted as a circle; padding comes
            // before size, so each 8dp dot takes 16dp of space.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .clip(CircleShape)
                    .background(paintColor)
                    .size(8.dp)
            )
        }
    }
}

@Composable
fun WalkThroughScreenPreview() {
    AppTheme(true) {
        walkThroughScreenPreview()
    }
}
