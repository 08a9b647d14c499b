/*
 * Returns composable content that lays out an empty box of exactly the given width and height,
 * which draws nothing itself.
 */
package com.yandex.iot.media.control.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun dragHandleContent(width: Dp, height: Dp): @Composable () -> Unit = {
    Box(Modifier.size(width, height))
}
