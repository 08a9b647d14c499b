/*
 * Adds the scaleFrom and scaleTo values to an analytics builder as two-decimal strings.
 */
package com.yandex.smartcam.analytics

import com.yandex.smartcamera.multiplatform.analytics.Analytics

import java.util.Locale

class LogsProviderImplLambda18(val scaleFrom: Float, val scaleTo: Float) : (Analytics.ParamsBuilder) -> Unit {
  public override fun invoke(builder: Analytics.ParamsBuilder) {
    val locale = Locale.US
    // Locale.US keeps the decimal separator a dot, so 1.5f becomes 1.50 on any device.
    builder.param(String.format(locale, "%.2f", scaleFrom), "scaleFrom")
    builder.param(String.format(locale, "%.2f", scaleTo), "scaleTo")
  }
}
