/*
 * Marks each loaded chunk from the 30 seconds ending at ts as a full-height vertical line on a
 * half-transparent 16 dp strip, green when isSuccessful is true and red otherwise.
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
import ru.yandex.video.player.ui.debug.model.LoadedChunk

/**
 * Dark strip colour at half alpha, the same as the line graph's background.
 */
private val graphBackgroundColor = Color(0xFF182028).copy(alpha = 0.5f)

@Composable
internal fun LoadedChunkGraphView(
    events: List<LoadedChunk>,
    modifier: Modifier,
    ts: Long
) {
    val backgroundModifier = modifier.requiredHeight(16.dp)
        .background(graphBackgroundColor, RectangleShape)
    Canvas(modifier = backgroundModifier) {
        val height = size.height
        // Only the last 30 seconds are drawn.
        val from = ts - 30_000L;
        events.forEach {
            // Older chunks are skipped; a chunk 6 s before ts maps to width times 24/30, four
            // fifths of the way across.
            if (it.timestamp >= from) {
                val x = size.width * ((it.timestamp - from) / 30_000f)
                drawLine(
                    if (it.isSuccessful) Color.Green else Color.Red,
                    Offset(x, 0f),
                    Offset(x, height),
                    strokeWidth = 4f
                )
            }
        }
    }
}
