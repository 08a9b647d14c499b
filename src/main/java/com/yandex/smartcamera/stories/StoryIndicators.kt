package com.yandex.smartcamera.stories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One bar per page in a row, each filled with [progressColor] to the page's [progress] (0 to 1)
 * over [backgroundColor].
 */
@Composable
fun StoryIndicators(
    modifier: Modifier,
    backgroundColor: Color,
    progressColor: Color,
    pageCount: Int,
    progress: (Int) -> Float,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        repeat(pageCount) { page ->
            LinearProgressIndicator(
                progress = progress(page),
                modifier = Modifier.weight(1f),
                color = progressColor,
                backgroundColor = backgroundColor,
            )
        }
    }
}
