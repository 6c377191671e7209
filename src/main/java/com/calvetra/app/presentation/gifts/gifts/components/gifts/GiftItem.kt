/*
 * Renders one gift as a rounded dark card that lists fund, charge day, amount, payment method and
 * status as label/value rows, with an edit button underneath. The caller passes two separate
 * callbacks: tapping the card calls onClick without a ripple, and the edit button calls
 * onEditClick. Each row is drawn by the private LabelValue helper, which gives a grey label and a
 * value whose color can be overridden.
 */
package com.calvetra.app.presentation.gifts.gifts.components.gifts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.calvetra.app.MR
import com.calvetra.app.presentation.gifts.models.GiftUIModel
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.TransparentStrokedButton
import com.ixbeno.core.utils.extensions.formatToMaxTwoDecimals
import com.ixbeno.core.utils.extensions.noRippleClickable
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun GiftItem(
    modifier: Modifier = Modifier,
    item: GiftUIModel,
    onClick: () -> Unit,
    onEditClick: () -> Unit
) {

    // Only ACTIVE gets lightGreen, and every other CardStatus value falls through to congoPink.
    val statusColor =  if (item.cardStatus == CardStatus.ACTIVE) AppTheme.colors.lightGreen
                       else AppTheme.colors.congoPink


        // Clip comes before background so that the fill follows the rounded corners.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.roundedCorner4)
                .background(AppTheme.colors.raisinBlack)
                .padding(AppTheme.spacings.spacing16)
                .noRippleClickable {
                    onClick()
                },
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing8),
            horizontalAlignment = Alignment.Start
        ) {
            LabelValue(
                label = stringResource(MR.strings.fund),
                value = item.fund,
            )
            LabelValue(
                label = stringResource(MR.strings.charge_day),
                value = item.chargeDay
            )
            // The doubled dollar sign is a literal "$" followed by a string template, so the
            // currency sign sits directly before the formatted number.
            LabelValue(
                label = stringResource(MR.strings.amount),
                value = "$${item.amount.formatToMaxTwoDecimals()}",
            )
            LabelValue(
                label = stringResource(MR.strings.method),
                value = item.cardNumber
            )
            // This row shows the enum's raw key rather than a string resource, and it is the only
            // row that overrides the value color.
            LabelValue(
                label = stringResource(MR.strings.status),
                value = item.cardStatus.key,
                color = statusColor
            )

            // Its click goes only to onEditClick, apart from the card-level onClick.
            TransparentStrokedButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(MR.strings.edit),
                textStyle = AppTheme.typography.museoSansSemiBold14,
                icon = painterResource(MR.images.ic_pen),
                iconBeforeText = true,
                onClick = { onEditClick() }
            )
    }
}

/**
 * The label and value split the row's width by weights of 0.4 and 0.6, so a 300dp row gives the
 * label 120dp and the value 180dp. The value text defaults to the theme's white.
 */
@Composable
private fun LabelValue(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    color: Color = AppTheme.colors.white
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(0.4f),
            text = label,
            color = AppTheme.colors.philippineSilver,
            style = AppTheme.typography.museoSansMedium14
        )
        Text(
            modifier = Modifier.weight(0.6f),
            text = value,
            color = color,
            style = AppTheme.typography.museoSansMedium14
        )
    }
}
