/*
 * Wraps EmptySpacer with a fixed size, so callers invoke the instance like a composable function.
 */
package ru.yandex.video.player.ui.debug.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ru.yandex.mt.feedback.ui.EmptySpacer

class ComposeUtilsEmptySpacer1(private val size: Dp) {

    @Composable
    operator fun invoke() {
        EmptySpacer(size)
    }
}
