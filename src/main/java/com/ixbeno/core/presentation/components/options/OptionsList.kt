/*
 * Shows options as a vertical, lazily composed list of full-width OptionItem rows and passes the
 * tapped option back to the caller's callback.
 */
package com.ixbeno.core.presentation.components.options

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixbeno.core.presentation.options.models.OptionUIModel

@Composable
fun OptionsList(
    modifier: Modifier = Modifier,
    options: List<OptionUIModel>,
    onItemClick: (OptionUIModel) -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier.
    LazyColumn(modifier = modifier
        .fillMaxWidth()) {

        // No key is given, so rows are keyed by position; each click lambda captures its own item.
        items(options) { item ->
            OptionItem(
                modifier = Modifier.fillMaxWidth(),
                option = item,
                onClick = { onItemClick.invoke(item) }
            )
        }
    }
}
