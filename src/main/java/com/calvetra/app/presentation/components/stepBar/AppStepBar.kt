/*
 * Draws a step progress bar by stacking two StepsRow layers in one Box, so the second row paints
 * over the start of the first; both rows share step width, height and spacing, which keeps their
 * steps aligned.
 */
package com.calvetra.app.presentation.components.stepBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.calvetra.app.presentation.theme.AppTheme

@Composable
fun AppStepBar(
	modifier: Modifier = Modifier,
	firstColor: Color = AppTheme.colors.platinum,
	secondColor: Color = AppTheme.colors.oxfordBlue,
	stepWidth: Dp = AppTheme.spacings.spacing24,
	firstCount: Int,
	secondCount: Int,
) {
	// Both rows start at the same top-left point, so the row drawn later covers the row drawn
	// earlier.
	Box(
		modifier = modifier,
		contentAlignment = Alignment.TopStart
	) {

		StepsRow(
			count = firstCount,
			color = firstColor,
			width = stepWidth
		)

		// For example, firstCount 5 and secondCount 2 show five steps, and the first two take
		// secondColor.
		StepsRow(
			count = secondCount,
			color = secondColor,
			width = stepWidth
		)

	}
}

@Composable
private fun StepsRow(
	modifier: Modifier = Modifier,
	count: Int,
	color: Color,
	width: Dp,
) {
	Row(
		modifier = modifier
			.height(AppTheme.spacings.spacing4),
		horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing6),
		verticalAlignment = Alignment.Top
	) {

		// A count of zero or below draws no steps.
		repeat(count) {
			Box(
				modifier = Modifier
					.fillMaxHeight()
					.width(width)
					.clip(AppTheme.shapes.roundedCorner50)
					.background(color = color)
			)
		}

	}

}
