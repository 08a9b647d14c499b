/*
 * Reads the display's densityDpi from Resources and maps the standard Android density constants
 * onto DeviceDensity buckets.
 */
package com.yandex.auth.authenticator.ui

import android.content.res.Resources
import android.util.DisplayMetrics

internal class DeviceDensityProvider(
    private val resources: Resources
) : IDeviceDensityProvider {

    override fun get(): DeviceDensity =
        resources.displayMetrics.densityDpi.run {
            when (this) {
                DisplayMetrics.DENSITY_LOW -> DeviceDensity.LOW
                DisplayMetrics.DENSITY_MEDIUM -> DeviceDensity.MEDIUM
                DisplayMetrics.DENSITY_HIGH -> DeviceDensity.HIGH
                DisplayMetrics.DENSITY_XHIGH -> DeviceDensity.EXTRA_HIGH
                // XXHIGH and XXXHIGH share the top bucket. Any other dpi, such as intermediate
                // values like 420, falls back to MEDIUM.
                DisplayMetrics.DENSITY_XXHIGH,
                DisplayMetrics.DENSITY_XXXHIGH -> DeviceDensity.EXTRA_EXTRA_HIGH
                else -> DeviceDensity.MEDIUM
            }
        }
}
