/*
 * Groups a host with optional favicon and apple icon bitmaps and their colour values.
 */
package com.yandex.browser.dashboard.db.room.cross

import android.graphics.Bitmap

data class DashboardHostIconData(
    val host: String,

    val favIconData: Bitmap?,

    val favIconColor: Int?,

    val appleIconData: Bitmap?,

    val faviconBgColor: Int?
)
