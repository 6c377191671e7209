/*
 * Renders a scrollable list with a header followed by one MessageItem per message, spaced evenly
 * and padded by the caller's values. One remembered list state is shared by the LazyColumn and
 * onScroll, which also receives the scroll-up and scroll-down callbacks. Taps are reported as
 * indices into messages.
 */
package com.calvetra.app.presentation.main.messages.components.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.calvetra.app.MR
import com.calvetra.app.presentation.main.messages.models.MessageUIModel
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.extensions.onScroll
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.ImmutableList

// Header item shown above the recent messages in the list.
internal val recentMessagesHeader: @Composable LazyItemScope.() -> Unit = { Text(text = stringResource(MR.strings.recent_messages), modifier = Modifier.padding(horizontal = AppTheme.spacings.spacing8), color = AppTheme.colors.white, style = AppTheme.typography.museoSansBlack30) }

@Composable
fun MessagesList(
    modifier: Modifier = Modifier,
    messages: ImmutableList<MessageUIModel>,
    values: PaddingValues = PaddingValues(),
    onItemClick: (Int) -> Unit,
    onScrollUp: () -> Unit,
    onScrollDown: () -> Unit,
) {
    // The state is remembered across recompositions, so the LazyColumn and onScroll keep working
    // with the same scroll position.
    val state = rememberLazyListState()
    onScroll(state, onScrollUp, onScrollDown)

    val verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16)
    // Because remember is keyed on messages and onItemClick, the content lambda is rebuilt only
    // when one of them changes. A caller that passes a new callback instance on every composition
    // forces a rebuild each time.
    val content: LazyListScope.() -> Unit = remember(messages, onItemClick) {
        {
            item(content = recentMessagesHeader)
            // The index counts only entries in messages, so the header does not shift it. For
            // example, tapping the first message calls onItemClick(0) even though that message
            // sits at lazy-list position 1.
            itemsIndexed(messages) { index, item ->
                MessageItem(item = item) {
                    onItemClick(index)
                }
            }
        }
    }
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = state,
        contentPadding = values,
        verticalArrangement = verticalArrangement,
        content = content,
    )
}
