/*
 * Records a zoom change as two formatted text values plus a type in an Analytics.ParamsBuilder.
 */
package com.yandex.smartcam.analytics

import com.yandex.smartcamera.multiplatform.analytics.Analytics

import java.util.Locale

class LogsProviderImplLambda4(
    private val zoomFrom: Float,
    private val zoomTo: Float,
    private val type: String?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val params = p1 as Analytics.ParamsBuilder
        // Locale.US keeps a dot as the decimal separator on any device, and %.2f rounds to two
        // places. For example, 1.234f becomes "1.23" and 2.5f becomes "2.50".
        params.param(String.format(Locale.US, "%.2f", zoomFrom), "zoomFrom")
        params.param(String.format(Locale.US, "%.2f", zoomTo), "zoomTo")
        params.param(type, "type")
        return Unit
    }
}
