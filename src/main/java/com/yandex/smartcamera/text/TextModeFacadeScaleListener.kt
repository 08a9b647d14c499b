/*
 * Keeps the text selection handles at a steady on-screen size while the image layout is
 * pinch-scaled, then reports the gesture and refreshes the handle exclusion rects. onScaleBegin
 * must run before onScaleEnd to set the logged start value.
 */
package com.yandex.smartcamera.text

import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcam.view.ScalableLayout.ScaleListener
import com.yandex.smartcamera.textcore.view.TextHandlesProvider

class TextModeFacadeScaleListener(
    private val facade: TextModeFacade,
    private val textHandlesProvider: TextHandlesProvider
) : ScaleListener {

    /**
     * Stays 0 until the first onScaleBegin call.
     */
    private var scaleStart: Float = 0f

    override fun onScale(scale: Float) {
        // The handles get the inverse scale, so a 2x zoom draws them at 0.5.
        textHandlesProvider.beginSelectionHandle.currentScale = (1 / scale)
        textHandlesProvider.endSelectionHandle.currentScale = (1 / scale)
        (facade.trackingView as TrackingResultsView).invalidate()
    }

    override fun onScaleBegin(scaleStart: Float) {
        this.scaleStart = scaleStart
    }

    override fun onScaleEnd(scaleEnd: Float) {
        val start = scaleStart
        facade.logsProvider.reportEvent("IMAGE_SEARCH_SMART_IMAGE_SCALE") {
            put("scale_start", start)
            put("scale_end", scaleEnd)
        }
        facade.updateHandleExclusionRects(textHandlesProvider)
    }
}
