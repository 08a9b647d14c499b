/*
 * Holds one icon bitmap with its crc, a color and an optional background color.
 */
package com.yandex.browser.dashboard.db.room.icon

import android.graphics.Bitmap

internal data class DashboardIconEntity(
        val crc: Long,
        val data: Bitmap,
        val color: Int,
        val bgColor: Int?
)
