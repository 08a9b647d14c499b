/*
 * Holds one drawing session's shared state: the stored strokes, the pen and the canvas view, plus
 * an observer that links back to this controller. changeColor reports the pick, leaves eraser mode
 * and pushes the pen to the canvas.
 */
package com.yandex.attachments.common.ui.fingerpaint

import android.graphics.Color
import android.graphics.Paint
import com.yandex.attachments.base.logging.Metrica
import com.yandex.attachments.imageviewer.editor.ExportablePath

class FingerPaintController(
    internal val metrica: Metrica
) {

    @JvmField
    val observer = FingerPaintObserver(this)
    @JvmField
    val paintingStack = ArrayList<Pair<ExportablePath, Paint>>()
    @JvmField
    val pen = Pen().apply {
        lineColor = Color.TRANSPARENT
        lineWidth = 0f
        eraser = false
    }
    /**
     * Must be assigned before changeColor runs.
     */
    lateinit var view: FingerPaintCanvas

    fun changeColor(color: Int, hex: String?) {
        metrica.appMetrica?.reportEvent(
            "finger change line color",
            mapOf("line color" to hex)
        )

        pen.eraser = false
        pen.lineColor = color
        view.setPen(pen)
    }
}
