/*
 * Stacks payment options in a full-width column, one item per model in list order, and reports a
 * tap as the tapped option's index.
 */
package com.calvetra.app.presentation.donation.paymentMethod.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.calvetra.app.presentation.donation.uiModel.PaymentOptionUIModel
import com.calvetra.app.presentation.theme.AppTheme

@Composable
fun PaymentOptionsList(
    modifier: Modifier,
    paymentOptions: List<PaymentOptionUIModel>,
    onClick: (Int) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
        horizontalAlignment = Alignment.Start
    ) {
        // Each row's callback is remembered by onClick and index, so it stays the same across
        // recompositions. Tapping the third option calls onClick(2), which is the position in the
        // current list, not an id.
        paymentOptions.forEachIndexed { index, model ->
            PaymentOptionItem(
                modifier = Modifier.fillMaxWidth(),
                paymentOptionUIModel = model,
                onClick = remember(onClick, index) { { onClick(index) } }
            )
        }
    }
}
