/*
 * Base view for tracking layers: every draw pass goes to the Layer render method, and subclasses
 * may read a view-matrix supplier.
 */
package com.yandex.smartcamera.search.view.layers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import com.yandex.smartcam.tracking.view.Layer

abstract class DetectionsLayerView : View, Layer {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    var viewMatrixProvider: (() -> Matrix)? = null

    /**
     * Final, so subclasses can draw only through render.
     */
    final override fun onDraw(canvas: Canvas) {
        render(canvas)
    }
}
