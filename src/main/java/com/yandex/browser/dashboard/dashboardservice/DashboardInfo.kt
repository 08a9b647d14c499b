/*
 * Pairs a logo bitmap with an optional title and background color, built through a reordered
 * public constructor.
 */
package com.yandex.browser.dashboard.dashboardservice

import android.graphics.Bitmap

class DashboardInfo {

    data class Logo private constructor(
        val logo: Bitmap,
        val title: String?,
        val bgColor: Int
    ) {

        constructor(bgColor: Int, title: String?, logo: Bitmap) : this(logo, title, bgColor)
    }
}
