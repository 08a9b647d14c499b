/*
 * Delayed task that slides the preview view sideways toward its resting spot and reports the
 * preview as shown once the slide ends.
 */
package com.yandex.smartcamera.promo.impl.view

import android.view.View
import com.yandex.smartcamera.promo.base.PromoData
import com.yandex.smartcamera.promo.base.PromoPreview
import com.yandex.smartcamera.promo.base.PromoShowCallback
import melvirix.render.Measures

internal class PromoPreviewRunnable(
    private val view: View,
    private val previewParams: Measures,
    private val preview: PromoPreview,
    private val promoShowCallback: PromoShowCallback,
    private val promoData: PromoData
) : Runnable {

    override fun run() {
        // The shift is relative: with height 1, measured width 200 and visibleRatio 0.5, the view
        // moves by 100, from −200 to −100.
        val translationX = previewParams.height.toFloat() * view.measuredWidth * preview.visibleRatio.toFloat()
        val translationY = 0f

        PromoViewControllerImpl.slide(
            view,
            translationX,
            translationY
        ) {
            promoShowCallback.onPreviewShown(promoData)
        }
    }
}
