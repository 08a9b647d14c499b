/*
 * Bundles a favicon bitmap with its color and an optional background color.
 */
package com.yandex.browser.dashboard.dashboardservice

import android.graphics.Bitmap

data class FaviconData(
    @JvmField val bitmap: Bitmap,
    @JvmField val color: Int,
    @JvmField val bgColor: Int?
)
