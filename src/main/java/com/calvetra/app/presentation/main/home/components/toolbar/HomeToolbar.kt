/*
 * Builds the home screen toolbar: a greeting title made from a localized welcome string plus the
 * user's first name, and an action slot that shows the user's avatar when logged in or a logo
 * otherwise. HomeToolbar holds no state of its own and hands clicks back through its two
 * callbacks. ToolbarEndLogo reads the app environment and image keys from Koin to draw the logo.
 */
package com.calvetra.app.presentation.main.home.components.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.calvetra.app.MR
import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.domain.models.user.User
import com.calvetra.app.presentation.components.image.AppImage
import com.calvetra.app.presentation.components.toolbars.AppToolbar
import com.calvetra.app.presentation.resources.ImageResources
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.extensions.noRippleClickable
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import org.koin.compose.koinInject

@Composable
fun HomeToolbar(
    modifier: Modifier = Modifier,
    currentUser: User?,
    isUserLoggedIn: Boolean,
    onUserImageClick: () -> Unit,
    onLogoClick: () -> Unit,
) {
    // Null entries are dropped before joining, so "Welcome" and "Ann" give "Welcome, Ann", while a
    // null user or null first name gives just "Welcome".
    val words: List<String?> = listOf(stringResource(MR.strings.welcome), currentUser?.firstName)
    // The joined title is cached per currentUser and rebuilt only when that key changes.
    val title = remember(currentUser) { words.filterNotNull().joinToString(", ") }

    AppToolbar(
        modifier = modifier.fillMaxWidth(),
        title = title,
        actions = {
            if (isUserLoggedIn) {
                // The URL is null when there is no current user; the placeholder image resource is
                // passed alongside it.
                AppImage(
                    modifier = Modifier.size(AppTheme.spacings.spacing32).noRippleClickable {
                        onUserImageClick()
                    },
                    url = currentUser?.imageUrl,
                    shape = AppTheme.shapes.circle,
                    resource = MR.images.img_user_placeholder
                )
            } else {
                ToolbarEndLogo(
                    modifier = Modifier.noRippleClickable {
                        onLogoClick()
                    }
                )
            }
        }
    )
}

@Composable
private fun ToolbarEndLogo(
    modifier: Modifier = Modifier
) {
    // Both values are looked up from Koin on composition rather than passed in by the caller.
    val appEnvironment: AppEnvironment = koinInject()
    val imageResourceKeys: ImageResources = koinInject()

    // Both branches draw the same toolbarLogo key at the same size, so any difference in the image
    // comes from the injected ImageResources.
    when (appEnvironment) {
        AppEnvironment.CalvetraProd,
        AppEnvironment.CalvetraDev -> {
            Image(
                painter = painterResource(imageResourceKeys.toolbarLogo),
                contentDescription = null,
                modifier = modifier.size(AppTheme.spacings.spacing32),
                contentScale = ContentScale.Fit
            )
        }

        AppEnvironment.JomProd,
        AppEnvironment.JomDev -> {
            Image(
                painter = painterResource(imageResourceKeys.toolbarLogo),
                contentDescription = null,
                modifier = modifier.size(AppTheme.spacings.spacing32),
                contentScale = ContentScale.Fit
            )
        }
    }
}
