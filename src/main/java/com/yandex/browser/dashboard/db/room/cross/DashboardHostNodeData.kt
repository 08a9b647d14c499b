/*
 * Bundles a host with its logo bitmaps, titles and colour values. Every field except the host may
 * be null, so readers must handle absent logos and titles.
 */
package com.yandex.browser.dashboard.db.room.cross

import android.graphics.Bitmap

data class DashboardHostNodeData(
    val host: String,
    val mainLogo: Bitmap?,
    val subLogo: Bitmap?,
    val cleanLogo: Bitmap?,
    val squareLogo: Bitmap?,
    val faviconLogo: Bitmap?,
    val title: String?,
    val titleMobile: String?,
    val titleForFavicon: String?,
    val backgroundColor: Int?,
    val charBgColor: Int?
)
