/*
 * Holds one dashboard node under a string id; every other field (five logo bitmaps, three titles
 * and two colors) may be null.
 */
package com.yandex.browser.dashboard.db.room.node

import android.graphics.Bitmap

internal data class DashboardNodeEntity(
        val id: String,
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
