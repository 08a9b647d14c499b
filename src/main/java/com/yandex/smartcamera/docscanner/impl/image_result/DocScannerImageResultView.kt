/*
 * Draws the result bitmap with no extra drawing before or after it. On each bitmap-matrix update
 * it runs an optional callback, then redraws. It also exposes gaps between the base class's
 * viewRect and bitmapRect.
 */
package com.yandex.smartcamera.docscanner.impl.image_result

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.yandex.smartcamera.docscanner.impl.DocScannerImageViewAbs

class DocScannerImageResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DocScannerImageViewAbs(context, attrs, defStyle) {

    var onBitmapMatrixUpdated: (() -> Unit)? = null

    /**
     * Positive when the bitmap ends left of the view's right edge.
     */
    val horizontalSpace: Float
        get() = viewRect.right - bitmapRect.right

    /**
     * Negative when the bitmap's top sits below the view's top.
     */
    val verticalSpace: Float
        get() = viewRect.top - bitmapRect.top

    override fun onBitmapPreDraw(canvas: Canvas) {
        // Do nothing
    }

    override fun onBitmapPostDraw(canvas: Canvas) {
        // Do nothing
    }

    override fun onBitmapMatrixUpdated() {
        onBitmapMatrixUpdated?.invoke()
        invalidate()
    }
}
