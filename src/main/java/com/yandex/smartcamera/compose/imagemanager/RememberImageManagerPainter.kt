package com.yandex.smartcamera.compose.imagemanager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.DpSize
import com.yandex.images.ImageManager
import com.yandex.images.ImageManagerImpl

/**
 * The image manager the painters below load through: the same composition local as
 * ImageManagerPainterKt.LocalImageManager (which Java callers provide), seen from Kotlin.
 */
@Suppress("UNCHECKED_CAST")
val LocalImageManager: ProvidableCompositionLocal<ImageManager>
    get() = ImageManagerPainterKt.LocalImageManager as ProvidableCompositionLocal<ImageManager>

/**
 * Source form of ImageManagerPainterKt.rememberImageManagerPainter: in inspection mode a
 * [PreviewPainter] of the placeholder colour; otherwise an [ImageManagerPainter] remembered once
 * per call site, loading [src] through [LocalImageManager] at [requestedSize] in pixels (0 when
 * unspecified).
 */
@Composable
fun rememberImageManagerPainter(
    src: String,
    requestedSize: DpSize = DpSize.Unspecified,
    placeholder: Color,
    animateChanges: Boolean = true,
): Painter {
    if (LocalInspectionMode.current) {
        return remember { PreviewPainter(placeholder) }
    }
    // ImageManagerImpl is the one implementation (the Java painter casts the same way).
    val imageManager = LocalImageManager.current as ImageManagerImpl
    val sizePx = if (requestedSize != DpSize.Unspecified) {
        val density = LocalDensity.current
        val width = with(density) { requestedSize.width.roundToPx() }
        val height = with(density) { requestedSize.height.roundToPx() }
        // Packed as IntSize packs its width and height.
        (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
    } else {
        0L
    }
    return remember { ImageManagerPainter(src, sizePx, animateChanges, imageManager, placeholder) }
}
