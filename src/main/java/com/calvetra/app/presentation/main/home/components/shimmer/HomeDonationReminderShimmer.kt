/*
 * Builds a skeleton placeholder inside a white-bordered card: three stacked bars of different
 * widths, then a row holding a rounded block and a short bar. One shimmer on the outer Column
 * animates every bar together, so the child boxes need no shimmer of their own. All sizes, shapes
 * and colors come from AppTheme rather than literal values.
 */
package com.calvetra.app.presentation.main.home.components.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.calvetra.app.presentation.theme.AppTheme
import com.valentinilk.shimmer.shimmer

@Composable
fun HomeDonationReminderShimmer(
    modifier: Modifier = Modifier
) {
    // Order matters here: clip then shimmer confine the effect to the card shape, the border is
    // drawn next along that same shape, and padding last insets every bar by spacing16 inside the
    // border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.appCard)
            .shimmer()
            .border(
                width = AppTheme.spacings.spacing2,
                color = AppTheme.colors.white,
                shape = AppTheme.shapes.appCard
            )
            .padding(AppTheme.spacings.spacing16),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .background(color = AppTheme.colors.shimmer)
                .size(
                    width = AppTheme.spacings.spacing300,
                    height = AppTheme.spacings.spacing20
                ),
        )

        // Padding comes before background, so the spacing6 gap above this bar stays unpainted
        // instead of joining the shimmer-colored block.
        Box(
            modifier = Modifier
                .padding(top = AppTheme.spacings.spacing6)
                .background(color = AppTheme.colors.shimmer)
                .fillMaxWidth()
                .height(AppTheme.spacings.spacing12),
        )

        Box(
            modifier = Modifier
                .padding(top = AppTheme.spacings.spacing2)
                .background(color = AppTheme.colors.shimmer)
                .size(
                    width = AppTheme.spacings.spacing40,
                    height = AppTheme.spacings.spacing12
                ),
        )

        // spacedBy leaves a fixed spacing24 gap between the two blocks, and CenterVertically
        // centers the spacing14 bar against the taller spacing52 block.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacings.spacing12),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing24),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping before background rounds the painted area with roundedCornerMax; the other
            // bars have no clip and stay rectangular.
            Box(
                modifier = Modifier
                    .clip(AppTheme.shapes.roundedCornerMax)
                    .background(color = AppTheme.colors.shimmer)
                    .size(
                        width = AppTheme.spacings.spacing120,
                        height = AppTheme.spacings.spacing52
                    ),
            )
            Box(
                modifier = Modifier
                    .background(color = AppTheme.colors.shimmer)
                    .size(
                        width = AppTheme.spacings.spacing120,
                        height = AppTheme.spacings.spacing14
                    ),
            )
        }
    }
}
