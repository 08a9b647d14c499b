package com.yandex.browser.dashboard.dashboardservice

import android.graphics.Bitmap

/**
 * bgColor may be null, while color is always set.
 */
data class FaviconData(
    val bitmap: Bitmap,
    val color: Int,
    val bgColor: Int?
)
