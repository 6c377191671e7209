/*
 * Maps moko image resources to Android drawable ids and loads a Compose Painter from such an id.
 */
package com.ixbeno.core.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import dev.icerock.moko.resources.ImageResource

/** The drawable id behind an image resource, as the Int icons of the UI models hold it. */
fun ImageResource.asCommon(): Int = drawableResId

@Composable
fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)
