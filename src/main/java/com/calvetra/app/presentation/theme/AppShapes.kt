/*
 * Corner shapes offered by the app theme, each a RoundedCornerShape default in one data class.
 */
package com.calvetra.app.presentation.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * appCard reuses roundedCorner16 when built; roundedCornerMax and circle both round by half the
 * size, giving pill or circle ends.
 */
data class AppShapes(
    val roundedCorner4: RoundedCornerShape = RoundedCornerShape(4.dp),
    val roundedCorner16: RoundedCornerShape = RoundedCornerShape(16.dp),
    val roundedCorner50: RoundedCornerShape = RoundedCornerShape(50.dp),
    val roundedCornerMax: RoundedCornerShape = RoundedCornerShape(percent = 50),
    val circle: RoundedCornerShape = CircleShape,
    val appCard: RoundedCornerShape = roundedCorner16,
)
