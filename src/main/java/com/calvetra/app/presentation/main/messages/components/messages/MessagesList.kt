package com.calvetra.app.presentation.main.messages.components.messages

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calvetra.app.MR
import com.calvetra.app.presentation.theme.AppTheme

import dev.icerock.moko.resources.compose.stringResource

// Header item shown above the recent messages in the list.
internal val recentMessagesHeader: @Composable LazyItemScope.() -> Unit = { Text(text = stringResource(MR.strings.recent_messages), modifier = Modifier.padding(horizontal = AppTheme.spacings.spacing8), color = AppTheme.colors.white, style = AppTheme.typography.museoSansBlack30) }
