/*
 * Draws the splash screen as a centered column on the theme background that holds only the app
 * logo, which comes from ImageResources through Koin injection.
 */
package com.calvetra.app.presentation.splash.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.calvetra.app.presentation.resources.ImageResources
import com.calvetra.app.presentation.splash.SplashContract
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.containers.ScreenColumn
import dev.icerock.moko.resources.compose.painterResource
import org.koin.compose.koinInject

@Composable
fun SplashContent(
	state: SplashContract.State,
	onEvent: (SplashContract.Event) -> Unit,
	) {
	
	val images = koinInject<ImageResources>()
	
	ScreenColumn(
		modifier = Modifier
			.background(color = AppTheme.colors.background),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		
		// The logo has the theme's spacing220 width, and ContentScale.Fit scales it to that width
		// without cropping or stretching. A null content description means screen readers do not
		// announce it.
		Image(
			painter = painterResource(images.logo),
			contentDescription = null,
			modifier = Modifier
				.width(AppTheme.spacings.spacing220),
			contentScale = ContentScale.Fit
		)
		
	}
}
