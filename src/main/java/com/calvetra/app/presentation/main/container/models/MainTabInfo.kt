/*
 * Holds what one bottom tab needs: its route, its label string resource and its icon image
 * resource.
 */
package com.calvetra.app.presentation.main.container.models

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

data class MainTabInfo(
    val route: MainTabRoute,
    val labelRes: StringResource,
    val iconRes: ImageResource,
)
