/*
 * Pairs a URL with an optional target URL, icon bitmap and icon colours.
 */
package com.yandex.browser.dashboard.db.room.cross

import android.graphics.Bitmap

data class DashboardUrlIconData(
    val url: String,
    val targetUrl: String?,
    val iconData: Bitmap?,
    val iconColor: Int?,
    val iconBgColor: Int?
)
