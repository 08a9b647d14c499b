/*
 * Holds the state shared with BlurRoundFrameLayout for blurring what a root view draws under it: a
 * RenderScript blur intrinsic, a downscaled ARGB_8888 bitmap with its canvas, screen-location
 * buffers and a cached output allocation. The layout reads and writes these fields directly on
 * each draw. The lateinit bitmap and canvas may be used only after updateInternalBitmap has run on
 * a measured view and set initialized.
 */
package com.yandex.suggest.richview.view.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.ViewGroup
import kotlin.math.ceil

internal class BlurController(val rootView: ViewGroup, val blurView: BlurRoundFrameLayout) {

    val renderScript: RenderScript = RenderScript.create(rootView.context)
    val blurScript: ScriptIntrinsicBlur
    val paint: Paint = Paint(Paint.FILTER_BITMAP_FLAG)
    lateinit var internalBitmap: Bitmap
    lateinit var internalCanvas: Canvas
    val rootLocation: IntArray = IntArray(2)
    val blurViewLocation: IntArray = IntArray(2)

    var initialized: Boolean = false

    var blurRadius: Float = 0f
    /**
     * Downscale factor; updateInternalBitmap replaces it with the exact ratio, and later calls
     * start from that adjusted value.
     */
    var widthScale: Float = 8f
    var heightScale: Float = 8f

    var outAllocation: Allocation? = null
    /**
     * -1 makes the first blur create outAllocation.
     */
    var prevBitmapWidth = -1
    var prevBitmapHeight = -1

    init {
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        updateInternalBitmap()
    }

    fun updateInternalBitmap() {
        // An unmeasured view has no size to match, so initialized stays false until onSizeChanged
        // calls this again.
        if (blurView.measuredWidth == 0 || blurView.measuredHeight == 0) {
            return
        }

        // Scales are adjusted so that the downscaled bitmap covers the view exactly
        val height = ceil(blurView.measuredHeight / heightScale)
        // E.g. height 100 with scale 8: ceil(12.5) gives 13 rows, and the scale becomes 100/13 ≈
        // 7.69, so 13 rows scale back to exactly 100.
        heightScale = blurView.measuredHeight / height
        val width = ceil(blurView.measuredWidth / widthScale)
        widthScale = blurView.measuredWidth / width

        internalBitmap = Bitmap.createBitmap(width.toInt(),
            height.toInt(), Bitmap.Config.ARGB_8888)
        internalCanvas = Canvas(internalBitmap)

        initialized = true
    }

}
