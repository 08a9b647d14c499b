/*
 * Replaces the text it covers with an empty gap of fixed pixel width: getSize reports width
 * whatever the text or paint, and draw paints nothing.
 */
package com.yandex.suggest.richview.view.stocks

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class SpaceSpan(val width: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return width
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // nothing to do  ¯\_(ツ)_/¯
    }

}
