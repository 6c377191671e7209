/*
 * Shows a message's header: the title, author and date stacked in a column, plus an arrow icon and
 * an animated description that appear only when the message has a description. The expanded flag
 * comes from the caller. Tapping anywhere in the column only calls onDetailsClick, without a
 * ripple, so the caller decides the new state.
 */
package com.calvetra.app.presentation.main.messages.components.currentMessage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calvetra.app.MR
import com.calvetra.app.presentation.main.messages.models.MessageUIModel
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.extensions.noRippleClickable
import dev.icerock.moko.resources.compose.painterResource

@Composable
fun CurrentMessageDetails(
	modifier: Modifier = Modifier,
	message: MessageUIModel,
	expanded: Boolean,
	onDetailsClick: () -> Unit,
) {
	// The arrow points up while expanded and down while collapsed, so it shows which way a tap
	// will toggle.
	val icon = if (expanded) MR.images.ic_arrow_up else MR.images.ic_arrow_down
	Column(
		modifier = modifier
			.fillMaxWidth()
			.noRippleClickable(
				onClick = onDetailsClick
			),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing8),
			verticalAlignment = Alignment.CenterVertically
		) {
			// weight(1f) gives the title all leftover row width, which pushes the icon to the
			// row's end.
			Text(
				modifier = Modifier.weight(1f),
				text = message.title,
				color = AppTheme.colors.white,
				style = AppTheme.typography.museoSansSemiBold20
			)
			// The arrow appears only when there is a description to reveal; the column stays
			// clickable either way.
			if (message.hasDescription()) {
				Image(
					painter = painterResource(icon),
					contentDescription = null,
					modifier = Modifier.size(AppTheme.spacings.spacing16)
				)
			}

		}
		Text(
			modifier = Modifier.padding(top = AppTheme.spacings.spacing8),
			text = message.author,
			color = AppTheme.colors.white,
			style = AppTheme.typography.museoSansLight14
		)
		Text(
			modifier = Modifier.padding(top = AppTheme.spacings.spacing8),
			text = message.date,
			color = AppTheme.colors.taupeGray,
			style = AppTheme.typography.museoSansLight12
		)
		// The same check gates the description. orEmpty turns a null description into an empty
		// string.
		if (message.hasDescription()) {
			// The description animates in and out whenever expanded changes, instead of appearing
			// abruptly.
			AnimatedVisibility(expanded) {
				Text(
					modifier = Modifier.padding(top = AppTheme.spacings.spacing8),
					text = message.description.orEmpty(),
					color = AppTheme.colors.white,
					style = AppTheme.typography.museoSansLight14
				)
			}
		}
	}
}
