/*
 * Turns a TrackerImage's YUV bytes into an upright RGBA bitmap. The bytes are first copied into a
 * reused buffer, rotated pixel by pixel to undo the clockwise rotation and optionally given
 * neutral chroma for grayscale. Then a RenderScript YUV-to-RGB intrinsic writes them into a reused
 * output allocation, which is copied into a new bitmap wrapped as WrappedBitmap. The buffer and
 * both allocations persist between calls and are rebuilt only when sizes change; destroy releases
 * them along with the intrinsic and the RenderScript context, so it must be the last call.
 */
package com.yandex.smartcam.tracking

import android.content.Context
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSInvalidStateException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type

import androidx.pdf.utils.recordTimeFromStart

import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcam.imageutils.WrappedImage

import ru.yandex.mt.android.utils.DrawUtils
import ru.yandex.mt.image_tracker.TrackerImage

internal class TrackerImageConverterImpl(
    context: Context,
    private val histogramRecorder: HistogramRecorder,
    private val grayscale: Boolean,
) : TrackerImageConverter {

    private val rs = RenderScript.create(context)
    private val yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs))
    @Volatile
    private var allocationIn: Allocation? = null
    @Volatile
    private var allocationOut: Allocation? = null
    @Volatile
    private var imageBuffer: ByteArray? = null

    override fun convertTrackingImageToWrappedImage(image: TrackerImage, clockwiseImageRotation: Int): WrappedImage? {
        image.checkCorrectness()
        val yuvData = image.data

        image.checkCorrectness()
        val origWidth = image.width

        image.checkCorrectness()
        val origHeight = image.height
        val inSize = yuvData.size
        // Reuses the previous buffer when its length matches the input; otherwise allocates a new
        // one and keeps it for later calls.
        val buffer: ByteArray = imageBuffer.let { buffer ->
            if (buffer == null || buffer.size != inSize) {
                ByteArray(inSize).also { imageBuffer = it }
            } else {
                buffer
            }
        }

        val start = SystemClock.elapsedRealtimeNanos()
        // Clockwise rotation becomes the angle to apply: 90 gives 270, 270 gives 90, 0 stays 0;
        // inputs above 360 give a negative result and reach the last branch.
        val rotation = ((360 - clockwiseImageRotation) % 360)
        if (rotation == 0) {
            if (grayscale) {
                val chromaStartPos = origWidth * origHeight
                System.arraycopy(yuvData, 0, buffer, 0, chromaStartPos)
                // 0x80 is neutral chroma, so every U and V byte after the Y plane carries no color
                // and the result is gray.
                buffer.fill(0x80.toByte(), chromaStartPos, buffer.size)
            } else {
                System.arraycopy(yuvData, 0, buffer, 0, buffer.size)
            }
        } else if (yuvData.size == buffer.size && rotation % 90 == 0 && rotation in (0..270)) {
            val chromaStartPos = origWidth * origHeight
            // 90 and 270 swap axes; for 90, transpose plus flipX sends source (x, y) to
            // (origHeight - 1 - y, x), e.g. (0, 0) in a 4x2 image lands at (1, 0).
            val transpose = rotation == 90 || rotation == 270
            val flipX = rotation == 90 || rotation == 180
            val flipY = rotation == 180 || rotation == 270
            val width = if (transpose) origHeight else origWidth
            val height = if (transpose) origWidth else origHeight

            for (y in 0 until origHeight) {
                for (x in 0 until origWidth) {
                    val i = y * origWidth + x
                    var ox = if (transpose) y else x
                    var oy = if (transpose) x else y
                    if (flipX) ox = width - ox - 1
                    if (flipY) oy = height - oy - 1
                    val outIdxY = oy * width + ox
                    // Chroma is one interleaved U, V pair per 2x2 block after the Y plane: the row
                    // is halved and the column rounded down to even, so U sits at that offset and
                    // V right after it.
                    val oxRow = oy shr 1
                    val oxCol = ox and 1.inv()
                    val outIdxU = chromaStartPos + (oxRow * width) + oxCol
                    val outIdxV = outIdxU + 1
                    // Each output chroma pair is written once per pixel of its block, always with
                    // the same source pair.
                    buffer[outIdxY] = yuvData[i]
                    if (grayscale) {
                        buffer[outIdxU] = 0x80.toByte()
                        buffer[outIdxV] = 0x80.toByte()
                    } else {
                        val iRow = y shr 1
                        val iCol = x and 1.inv()
                        val inIdxU = chromaStartPos + (iRow * origWidth) + iCol
                        val inIdxV = inIdxU + 1
                        buffer[outIdxU] = yuvData[inIdxU]
                        buffer[outIdxV] = yuvData[inIdxV]
                    }
                }
            }
        } else {
            // Other angles are reported through captureSafe and the call returns null without
            // touching the allocations.
            captureSafe("0 <= rotation < 360, rotation % 90 == 0")
            return null
        }
        histogramRecorder.recordTimeFromStart("SmartCamera.RotateImageDuration.NoLib", start)

        // Output size follows the original rotation: 90 or 270 swaps sides, e.g. 640x480 at 90
        // gives 480x640.
        val (width, height) = if (clockwiseImageRotation % 180 == 0) {
            origWidth to origHeight
        } else {
            origHeight to origWidth
        }

        val allocIn = when {
            // The input allocation is a flat U8 array as long as the buffer; it is rebuilt only
            // when that length changes, and the old one is destroyed first.
            allocationIn == null || allocationIn!!.type.x != buffer.size -> {
                try {
                    allocationIn?.destroy()
                } catch (e: RSInvalidStateException) {
                    // The old allocation is dropped either way
                }
                // Cleared before creating the new one, so if createTyped throws, the next call
                // sees null instead of a destroyed allocation.
                allocationIn = null
                val type = Type.Builder(rs, Element.U8(rs)).setX(buffer.size).create()
                Allocation.createTyped(rs, type, Allocation.USAGE_SCRIPT)
                    .also { allocationIn = it }
            }

            else -> allocationIn!!
        }

        val allocOut = when {
            // The output allocation is rebuilt whenever the upright width or height differs from
            // its current size.
            allocationOut == null || allocationOut!!.type.x != width || allocationOut!!.type.y != height -> {
                try {
                    allocationOut?.destroy()
                } catch (e: RSInvalidStateException) {
                    // The old allocation is dropped either way
                }
                allocationOut = null
                val type = Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height).create()
                Allocation.createTyped(rs, type, Allocation.USAGE_SCRIPT)
                    .also { allocationOut = it }
            }

            else -> allocationOut!!
        }

        // Copied on every call because the buffer was rewritten in place above.
        allocIn.copyFrom(buffer)

        yuvToRgbIntrinsic.setInput(allocIn)
        yuvToRgbIntrinsic.forEach(allocOut)

        // If no bitmap can be created the result is null, while the allocations stay for the next
        // call.
        return DrawUtils.createBitmapSafely(width, height)
            ?.let { bitmap ->
                allocOut.copyTo(bitmap)
                WrappedBitmap(bitmap, histogramRecorder, ImageSource.ANCHOR)
            }
    }

    /**
     * Allocations are destroyed before the intrinsic and the context they were created from;
     * failures from already invalid allocations are ignored.
     */
    override fun destroy() {
        imageBuffer = null
        try {
            allocationIn?.destroy()
        } catch (e: RSInvalidStateException) {
            // The allocation is dropped either way
        }
        allocationIn = null
        try {
            allocationOut?.destroy()
        } catch (e: RSInvalidStateException) {
            // The allocation is dropped either way
        }
        allocationOut = null
        yuvToRgbIntrinsic.destroy()
        rs.destroy()
    }

}
