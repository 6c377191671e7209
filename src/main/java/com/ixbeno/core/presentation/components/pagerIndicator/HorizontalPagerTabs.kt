package com.ixbeno.core.presentation.components.pagerIndicator

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ixbeno.core.presentation.theme.CoreTheme
import kotlinx.coroutines.launch

/**
 * A composable that shows a horizontally scrollable row of tappable tabs for pager navigation.
 * The selected tab follows the pager's current page, and tapping a tab animates
 * the pager to that page.
 *
 * @param tabTitles list of tab labels shown in the UI
 * @param pagerState the pager state used to track and sync current page
 * @param onTabClick optional callback when a tab is manually clicked
 * @param horizontalSpacing spacing between tabs, defaults to CoreTheme spacings
 * @param modifier modifier for this composable
 */
@Composable
fun HorizontalPagerTabs(
    modifier: Modifier = Modifier,
    tabTitles: List<String>,
    pagerState: PagerState,
    onTabClick: ((index: Int) -> Unit)? = null,
    horizontalSpacing: Dp = CoreTheme.spacings.horizontalPagerTabs.horizontalSpacing
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier
            .horizontalScroll(scrollState)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
        verticalAlignment = Alignment.Top
    ) {
        tabTitles.forEachIndexed { index, title ->
            val isSelected = index == pagerState.currentPage

            // Keyed remember gives each tab item the same click lambda across recompositions, and
            // builds a new one only when the scope, pager state, index or callback changes.
            val onClick = remember(coroutineScope, pagerState, index, onTabClick) {
                {
                    // The launch returns at once without waiting for the animation, so onTabClick
                    // runs while currentPage may still hold the old page.
                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    onTabClick?.invoke(index)
                    // Ends the lambda with Unit so its type is () -> Unit rather than the Unit? of
                    // the safe call.
                    Unit
                }
            }

            HorizontalPagerTabItem(
                title = title,
                selected = isSelected,
                onClick = onClick
            )
        }
    }
}
