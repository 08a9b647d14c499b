/*
 * Compose painter that, once remembered, loads a bitmap through the image manager and draws it,
 * showing a solid placeholder color while loading or after a failure. onRemembered starts a
 * main-thread scope whose coroutine waits for onDraw to publish a non-empty size, then loads for
 * that size. updateState swaps the nested painter, and onForgotten or onAbandoned cancel the
 * scope.
 */
package com.yandex.smartcamera.compose.imagemanager

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import com.yandex.images.ImageManagerImpl
import com.yandex.images.utils.loadBitmap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Painter, загружающий изображение через [ImageManagerImpl]; пока идет загрузка или при ошибке рисует цвет-заглушку. */
class ImageManagerPainter(
    val imageUrl: String,
    val size: Long,
    val forceDownscale: Boolean,
    val imageManager: ImageManagerImpl,
    val placeholderColor: Color
) : Painter(), RememberObserver {

    /**
     * Plain copy of the nested painter, used for lifecycle forwarding and identity checks; reading
     * it never triggers a redraw.
     */
    var _painter: Painter? = null

    /**
     * Starts at Size.Zero, so the loading coroutine suspends until the first real draw.
     */
    val drawSize = MutableStateFlow(Size.Zero)

    /**
     * Compose state: assigning a new painter invalidates drawing so the next frame uses it.
     */
    private var painter: Painter? by mutableStateOf(null)

    override fun DrawScope.onDraw() {
        // Here size is the DrawScope's size, because the extension receiver shadows the Long
        // constructor property.
        drawSize.value = size
        painter?.run {
            draw(size = this@onDraw.size)
        }
    }

    /**
     * Unspecified until updateState runs; after a successful load it is the bitmap's size.
     */
    override val intrinsicSize: Size
        get() = painter?.intrinsicSize ?: Size.Unspecified

    private var rememberScope: CoroutineScope? = null

    fun updateState(state: LoadState) {
        val newPainter = when (state) {
            is LoadState.Success -> BitmapPainter(state.bitmap.asImageBitmap())
            is LoadState.Error, LoadState.Loading -> ColorPainter(placeholderColor)
        }
        // Пока painter запомнен, передаем события жизненного цикла вложенному painter
        if (rememberScope != null && _painter !== newPainter) {
            (_painter as? RememberObserver)?.onForgotten()
            (newPainter as? RememberObserver)?.onRemembered()
        }
        _painter = newPainter
        painter = newPainter
    }

    override fun onAbandoned() {
        rememberScope?.cancel()
        rememberScope = null
        (_painter as? RememberObserver)?.onAbandoned()
    }

    override fun onForgotten() {
        rememberScope?.cancel()
        rememberScope = null
        (_painter as? RememberObserver)?.onForgotten()
    }

    override fun onRemembered() {
        // A repeated onRemembered returns here, so no second scope or load is started.
        if (rememberScope != null) {
            return
        }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        rememberScope = scope
        (_painter as? RememberObserver)?.onRemembered()

        scope.launch {
            updateState(LoadState.Loading)
            // With a first draw at 200x100 this returns that size; a zero-width or zero-height
            // frame keeps waiting.
            val targetSize = drawSize.first { it.width > 0f && it.height > 0f }
            val state = try {
                LoadState.Success(imageManager.loadBitmap(imageUrl, size, targetSize, forceDownscale))
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope ends the coroutine instead of being stored
                // as an Error state.
                throw e
            } catch (e: Exception) {
                LoadState.Error(e)
            }
            updateState(state)
        }
    }
}
