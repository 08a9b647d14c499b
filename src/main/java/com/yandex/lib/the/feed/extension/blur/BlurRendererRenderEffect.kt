/*
 * Renders a view offscreen on the GPU into a hardware Bitmap, and separately keeps a render effect
 * on a view while a coroutine runs. render moves to the main thread and hands the session's view
 * to renderImage as both source and target. renderImage reuses one ImageReader until the size
 * changes, records the view into renderNode, waits for the frame to commit and wraps the acquired
 * image's buffer. attachedImage is shared: each render, the end of bind and release all close it,
 * and release must come last because it destroys the renderer.
 */
package com.yandex.lib.the.feed.extension.blur

import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.hardware.HardwareBuffer
import android.media.Image
import android.media.ImageReader
import android.view.View
import com.yandex.div.core.widget.LoadableImageView
import com.yandex.music.view.`StandbyAnimationController$AnimationSession` as AnimationSession
import com.yandex.report.AbstractReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BlurRendererRenderEffect(reporter: AbstractReporter) : AbstractBlurRenderer(reporter) {

    override suspend fun render(session: AnimationSession) {
        // View drawing and the commit callback both run on main; immediate skips a redispatch when
        // already there.
        withContext(Dispatchers.Main.immediate) {
            val view = session.entries as LoadableImageView
            // The same view is drawn and sized from, so the bitmap covers exactly its bounds.
            renderImage(view, view)
        }
    }

    override suspend fun bind(session: AnimationSession) {
        val provider = RenderEffectProvider()
        val applyRenderEffect = {
            (session.entries as View).setRenderEffect(provider.currentRenderEffect as RenderEffect?)
        }
        // Re-applies the effect on every layout change of the view.
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            applyRenderEffect()
        }
        // Applied once up front, because the layout listener only fires on the next layout change.
        applyRenderEffect()
        (session.entries as View).addOnLayoutChangeListener(listener)
        try {
            // The effect stays bound until the coroutine is cancelled.
            awaitCancellation()
        } finally {
            (session.entries as View).removeOnLayoutChangeListener(listener)
            (session.entries as View).setRenderEffect(null)
            // Closes the image behind the last rendered bitmap once the binding ends.
            attachedImage?.close()
        }
    }

    private val fallbackRenderDownscale = 0.25f

    /**
     * Created with room for a single image, so the previous image must be closed before another is
     * acquired.
     */
    private var imageReader: ImageReader? = null

    /**
     * Kept open so the buffer wrapped by the returned bitmap stays backed until the next render,
     * the end of bind or release.
     */
    private var attachedImage: Image? = null

    val renderNode = RenderNode("BlurEffect")
    val hardwareRenderer = HardwareRenderer()
    val executor = Dispatchers.Main.asExecutor()

    init {
        // Each syncAndDraw draws whatever was last recorded into renderNode.
        hardwareRenderer.setContentRoot(renderNode)
    }

    override fun release() {
        attachedImage?.close()
        imageReader?.close()
        hardwareRenderer.destroy()
    }

    private suspend fun renderImage(
        blurredView: LoadableImageView,
        targetView: View,
    ): Bitmap {
        // Frees the reader's only image slot; without it acquireNextImage below could not get a
        // new frame.
        attachedImage?.close()
        val width = targetView.width
        val height = targetView.height

        var reader = imageReader
        // Example: a 1080x600 reader is reused for another 1080x600 render, while a resize to
        // 1080x800 builds a new reader and points the renderer at its surface.
        if (reader == null || reader.width != width || reader.height != height) {
            reader = ImageReader.newInstance(
                width,
                height,
                PixelFormat.RGBA_8888,
                1,
                HardwareBuffer.USAGE_GPU_COLOR_OUTPUT or
                        HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE,
            )
            hardwareRenderer.setSurface(reader.surface)
            imageReader = reader
        }

        renderNode.discardDisplayList()
        renderNode.setPosition(0, 0, targetView.width, targetView.height)
        hardwareRenderer.notifyFramePending()

        val canvas = renderNode.beginRecording()
        // Example: a target at left 40, top 100 shifts drawing by (-40, -100).
        canvas.translate(-targetView.left.toFloat(), -targetView.top.toFloat())
        blurredView.draw(canvas)
        renderNode.endRecording()
        val request = hardwareRenderer.createRenderRequest()
        // Suspends until the frame is committed, so the reader holds the frame before it is
        // acquired.
        suspendCoroutine<Unit> { continuation ->
            request.setVsyncTime(System.nanoTime())
            request.setFrameCommitCallback(executor) { continuation.resume(Unit) }
            request.syncAndDraw()
        }

        val image = reader.acquireNextImage()

        // Each failure below throws IllegalStateException through error().
        return if (image == null) {
            error("No Image")
        } else {
            attachedImage = image

            val hardwareBuffer = image.getHardwareBuffer()

            if (hardwareBuffer == null) {
                error(
                    "No HardwareBuffer",
                )
            } else {
                // Wraps rather than copies the buffer, which is why the image stays open in
                // attachedImage.
                Bitmap
                    .wrapHardwareBuffer(hardwareBuffer, null)
                    ?: error(
                        "Create Bitmap Failed",
                    )
            }
        }
    }
}
