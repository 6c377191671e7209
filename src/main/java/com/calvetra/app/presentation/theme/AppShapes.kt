package com.calvetra.app.presentation.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

data class AppShapes(
    val roundedCorner4: Shape = RoundedCornerShape(4.dp),
    val roundedCorner16: Shape = RoundedCornerShape(16.dp),
    val roundedCorner50: Shape = RoundedCornerShape(50.dp),
    val roundedCornerMax: Shape = RoundedCornerShape(percent = 50),
    val circle: Shape = CircleShape,
    val appCard: Shape = roundedCorner16,
)
