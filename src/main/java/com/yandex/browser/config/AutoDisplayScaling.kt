package com.yandex.browser.config

import android.content.Context
import android.content.res.Configuration
import com.yandex.browser.lib.app.commons.bridges.AppBridges
import com.yandex.yauto.PropertyUtils

/**
 * Rescales the layout of auto builds to a fixed screen height and keeps the density it gave, which
 * the command line of the browser engine is told as the forced scale factor.
 */
object AutoDisplayScaling {
    @JvmField
    var sScaleFactor: Float? = null

    @JvmStatic
    fun onConfigurationChanged(context: Context, configuration: Configuration?) {
        // This only applies to auto builds. Narrow screens (smallest width up to 598dp) are
        // rescaled only for the one vendor read from the system property, and wider screens
        // always are.
        if (!AppBridges.INSTANCE.mBuildConfig.isYandexAuto()) {
            return
        }
        if (context.resources.configuration.smallestScreenWidthDp <= 598) {
            val getMethod = PropertyUtils.getMethod
            var vendor: String? = null
            if (getMethod != null) {
                try {
                    vendor = getMethod.invoke(null, "ro.yap.auto.vendor") as String?
                } catch (e: Exception) {
                    // The vendor stays unknown.
                }
            }
            if (vendor != "geely") {
                return
            }
        }
        val resources = context.resources
        val current = configuration ?: context.resources.configuration
        // Scale the layout to a fixed height of 598dp.
        val scaled = Configuration()
        // For 1280x480dp, the width becomes 1280 * 598 / 480 = 1594 with integer division, and
        // the smallest width becomes 598. A zero screen height throws ArithmeticException.
        scaled.screenWidthDp = current.screenWidthDp * 598 / current.screenHeightDp
        scaled.screenHeightDp = 598
        scaled.smallestScreenWidthDp = Math.min(scaled.screenWidthDp, 598)
        // Density rises by 1.6, so 160 becomes 256.
        scaled.densityDpi = (current.densityDpi * 1.6f).toInt()
        resources.updateConfiguration(scaled, resources.displayMetrics)
        // This is read after the update, so it holds the new density.
        sScaleFactor = resources.displayMetrics.density
        if (Config.sConfigCore !is EmptyConfigCore) {
            Config.sConfigCore.minScreenWidth = scaled.smallestScreenWidthDp
        }
    }
}
