/*
 * Draws a green line graph of event values over the 30 seconds ending at ts on a half-transparent
 * 16 dp strip, joining each in-window event to the previous point.
 */
package ru.yandex.video.player.ui.debug.compose.graph

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.yandex.video.player.ui.debug.view.graph.`LineGraphView$Event` as Event

private val graphBackgroundColor = Color(0xFF182028).copy(alpha = 0.5f)

@Composable
internal fun LineGraphView(events: List<Event>, modifier: Modifier, ts: Long) {
    val backgroundModifier = modifier.requiredHeight(16.dp)
        .background(graphBackgroundColor, RectangleShape)
    Canvas(modifier = backgroundModifier) {
        val width = size.width
        val height = size.height
        // Only the last 30 seconds are drawn.
        val from = ts - 30_000L;
        // The y range is twice the spread of values: for values 10 and 30, maxY is 60 and minY is
        // 20, so a value of 30 sits at height times (1 - 30/40), a quarter down from the top.
        val maxY = (events.maxOfOrNull { it.value }?.times(2f)) ?: 0f
        val minY = (events.minOfOrNull { it.value }?.times(2f)) ?: 0f
        var prevX = 0f
        // The line starts at x 0 at the level of the last listed event before the window, or value
        // 0 if there is none; an empty list starts at the top edge.
        var prevY = if (events.isNotEmpty()) {
            val startEvent = events.lastOrNull { it.timestamp < from }
            height * (1 - ((startEvent?.value ?: 0L) / (maxY - minY)))
        } else 0f

        events.forEach {
            if (it.timestamp >= from) {
                // An event 15 s before ts lands at half the width.
                val x = width * ((it.timestamp - from) / 30_000f)
                val y = height * (1 - (it.value / (maxY - minY)))
                drawLine(
                    Color.Green,
                    Offset(prevX, prevY),
                    Offset(x, y),
                    strokeWidth = 4f
                )
                prevX = x
                prevY = y
            }
        }
        val endX = if (ts < ts) {
            width * ((ts - from) / 30_000f)
        } else width
        // The last drawn level is held flat out to endX.
        val endY = prevY
        drawLine(
            Color.Green, Offset(prevX, prevY), Offset(endX, endY), strokeWidth = 4f
        )
    }
}
