/*
 * Draws a repeating linear gradient over the whole draw area, shifted by an offset held in Compose
 * state.
 */
package com.yandex.browser.alice.webui.ui.stubs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList

internal class AliceWebUiLoadingStubsGradientDrawLambda(
    private val xMin: Float,
    private val yMin: Float,
    private val xMax: Float,
    private val yMax: Float,
    private val colorStops: AbstractPersistentList<Color>,
    private val offsetState: MutableState<Offset>
) : Function1<DrawScope, Unit> {

    /**
     * Reading offsetState.value here ties the drawing to that state. Subtracting the offset moves
     * both ends together: with offset x 10, xMin 0 and xMax 100, the gradient runs from -10 to 90,
     * so it slides left as the offset grows.
     */
    override operator fun invoke(drawScope: DrawScope) {
        val start = Offset(
            x = -offsetState.value.x + xMin,
            y = -offsetState.value.y + yMin
        )
        val end = Offset(
            x = -offsetState.value.x + xMax,
            y = -offsetState.value.y + yMax
        )
        // TileMode.Repeated repeats the colors beyond the end points, so shifted ends leave no
        // band uncovered.
        val brush = Brush
            .linearGradient(
                colors = colorStops,
                start = start,
                end = end,
                tileMode = TileMode.Repeated
            )
        drawScope.drawRect(
            brush = brush,
            size = drawScope.size
        )
    }
}
