/*
 * Draws the home-screen card for today's word: a day badge on the left and, beside it, a column
 * with a caption, the word, its quote and two buttons. All displayed text arrives pre-formatted in
 * a TodayWordUIModel, so the only text work done here is uppercasing the caption. Both clicks are
 * passed straight to the caller's lambdas, which leaves navigation and sharing to the parent
 * screen.
 */
package com.calvetra.app.presentation.main.home.components.todayWord

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.calvetra.app.MR
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.components.buttons.TransparentStrokedButton
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun TodayWordCard(
    modifier: Modifier = Modifier,
    todayWord: TodayWordUIModel,
    onReadMoreClick: () -> Unit,
    onShareClick: () -> Unit,
) {

    // Clipping comes first so the content is cut to the card shape. Border and background use the
    // same shape so the outline and fill match the clip, and padding comes last so it sits inside
    // the border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.appCard)
            .border(AppTheme.spacings.spacing1, AppTheme.colors.white, AppTheme.shapes.appCard)
            .background(AppTheme.colors.background, AppTheme.shapes.appCard)
            .padding(horizontal = AppTheme.spacings.spacing20, vertical = AppTheme.spacings.spacing16),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing20),
        verticalAlignment = Alignment.Top
    ) {
        // Wrapped to its own size, the badge takes only the width it needs, which leaves the rest
        // of the row to the weighted column.
        DayCalenderView(
            modifier = Modifier.wrapContentSize(),
            weekDay = todayWord.weekDay,
            monthDay = todayWord.monthDay
        )

        // weight(1f) gives the column whatever width is left after the badge and the 20-unit
        // spacing.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing6),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(MR.strings.today_word).uppercase(),
                color = AppTheme.colors.white,
                style = AppTheme.typography.museoSansMedium14,
            )

            Text(
                text = todayWord.word,
                color = AppTheme.colors.white,
                style = AppTheme.typography.museoSansMedium20,
                lineHeight = AppTheme.spacings.text24,
                modifier = Modifier.fillMaxSize()
            )

            // The quote text is the TodayWord author, mapped in toTodayWordUIModel, and is
            // right-aligned under the word.
            Text(
                text = todayWord.quote,
                color = AppTheme.colors.white,
                style = AppTheme.typography.museoSansSemiBold10,
                modifier = Modifier.fillMaxSize(),
                textAlign = TextAlign.End
            )

            // Both buttons carry weight(1f), so they split the row width equally whatever their
            // label lengths.
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing12),
                verticalAlignment = Alignment.Top
            ) {
                PrimaryFilledButton(
                    text = stringResource(MR.strings.read_more),
                    onClick = onReadMoreClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )

                TransparentStrokedButton(
                    text = stringResource(MR.strings.share),
                    onClick = onShareClick,
                    icon = painterResource(MR.images.ic_share_text),
                    iconSpacing = AppTheme.spacings.spacing16,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
        }

    }
}
