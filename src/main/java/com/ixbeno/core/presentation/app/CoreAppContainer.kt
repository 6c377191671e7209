/*
 * Hosts the app's root content at full size and publishes the size its parent offers as the screen
 * size, both into a remembered state and through setScreenSize. The custom measure policy is
 * remembered once, so recompositions reuse it. On each measure pass it measures every child with
 * the parent's constraints and places the children one below another.
 */
package com.ixbeno.core.presentation.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.ixbeno.core.utils.extensions.setScreenSize

@Composable
fun CoreAppContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // (-1, -1) is the value until the first measure pass.
    val screenSize = remember { mutableStateOf(Pair(-1, -1)) }

    // Records the available size as the screen size and stacks children vertically
    val measurePolicy = remember {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                // Uses the maximum constraints rather than the children's sizes, so 1080x2340
                // constraints give Pair(1080, 2340) whatever the content measures.
                val width = constraints.maxWidth
                val height = constraints.maxHeight
                screenSize.value = Pair(width, height)
                // Runs on every measure pass, so the stored size follows changes such as rotation.
                setScreenSize(width, height)
                val children = measurables.map { child ->
                    child.measure(
                        constraints
                    )
                }
                return layout(width, height) {
                    var currentHeight = 0
                    children.forEach {
                        // placeRelative mirrors x in right-to-left layouts, so 0 is the start
                        // edge.
                        it.placeRelative(0, currentHeight)
                        // Children 100 and 50 pixels tall are placed at y = 0 and y = 100.
                        currentHeight += it.height
                    }

                }
            }
        }

    }

    // The content is wrapped in one Box, so the policy normally measures a single child.
    Layout(content = {
        val currentModifier = modifier.fillMaxSize()
        Box(
            modifier = currentModifier
        ) {
            content()
        }
    }, measurePolicy = measurePolicy)
}
