package com.yandex.iot.media.control.ui.composables.error

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins a composable 16 dp above its parent's bottom edge and centers it horizontally between start
 * and end.
 */
fun ConstrainScope.errorScreenBottom() {
    bottom.linkTo(parent.bottom, margin = 16.dp)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
