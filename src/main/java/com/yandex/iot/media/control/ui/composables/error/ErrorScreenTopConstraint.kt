package com.yandex.iot.media.control.ui.composables.error

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins a composable 128 dp below its parent's top edge and centers it horizontally between start
 * and end.
 */
fun ConstrainScope.errorScreenTop() {
    top.linkTo(parent.top, margin = 128.dp)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
