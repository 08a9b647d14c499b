/*
 * Draws the error screen's bitmap with nothing added before or after it, and redraws whenever the
 * base class reports a change to the bitmap's matrix.
 */
package com.yandex.smartcamera.docscanner.impl.image_error

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.yandex.smartcamera.docscanner.impl.DocScannerImageViewAbs

internal class DocScannerImageErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DocScannerImageViewAbs(context, attrs, defStyle) {

    override fun onBitmapPreDraw(canvas: Canvas) {
    }

    override fun onBitmapPostDraw(canvas: Canvas) {
    }

    override fun onBitmapMatrixUpdated() {
        invalidate()
    }

}
