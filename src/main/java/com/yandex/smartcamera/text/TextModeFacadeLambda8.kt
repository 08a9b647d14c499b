/*
 * Window-insets listener that recomputes the layout's top and bottom offsets while keeping its
 * left and right offsets. It mirrors the same vertical band into the menu handler's region.
 */
package com.yandex.smartcamera.text

import android.graphics.RectF
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.yandex.smartcam.view.ScalableLayout
import yads.AliceMenuActionsHandler

class TextModeFacadeLambda8(
    private val layout: ScalableLayout,
    private val offset: Float,
    private val handler: AliceMenuActionsHandler,
    private val lazy: Lazy<*>
) : Function4<View?, WindowInsetsCompat?, Insets?, Insets?, Unit?> {
    override fun invoke(view: View?, windowInsetsCompat: WindowInsetsCompat?, insets2: Insets?, insets3: Insets?) {
        // A null WindowInsetsCompat throws here, and the two Insets arguments are ignored.
        val insets = windowInsetsCompat!!.getInsets(519)
        // With a lazy height of 56, insets of 24 top and 48 bottom, and an offset of 16, the
        // offsets become 80 top and 64 bottom.
        val topOffset = ((this.lazy.value as Number).toFloat() + insets.top)
        val offsetBottom = (insets.bottom.toFloat() + this.offset)
        this.layout.setOffsets(this.layout.offsetLeft, topOffset, this.layout.offsetRight, offsetBottom)
        // The region carries only the vertical values, with left and right both 0.
        handler.region = RectF(0.0f, topOffset, 0.0f, offsetBottom)
    }
}
