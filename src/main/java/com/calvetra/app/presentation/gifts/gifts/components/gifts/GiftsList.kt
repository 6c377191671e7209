/*
 * Renders the gift UI models as a vertically scrolling, full-width list, with entries spaced by
 * the theme's 16 spacing and drawn by GiftItem. Both click callbacks receive the entry's position
 * in gifts rather than any id, so callers must look it up in the same list.
 */
package com.calvetra.app.presentation.gifts.gifts.components.gifts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calvetra.app.presentation.gifts.models.GiftUIModel
import com.calvetra.app.presentation.theme.AppTheme

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun GiftsList(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
    gifts: ImmutableList<GiftUIModel>,
    onItemClick: (Int) -> Unit,
    onEditClick: (Int) -> Unit
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = values,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
    ) {
        // No key is supplied, so each item is tracked by its position, which is also the index
        // both click lambdas pass on.
        items(
            count = gifts.size,
        ) {
            GiftItem(
                item = gifts[it],
                onClick = { onItemClick(it) },
                onEditClick = { onEditClick(it) }
            )
        }
    }
}
