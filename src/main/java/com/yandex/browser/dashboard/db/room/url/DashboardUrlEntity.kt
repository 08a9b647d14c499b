/*
 * Ties a url to an optional icon crc and target url, plus its last access time in milliseconds.
 */
package com.yandex.browser.dashboard.db.room.url

internal data class DashboardUrlEntity(
        val url: String,
        val iconCrc: Long?,
        val targetUrl: String?,
        val lastAccessMillis: Long
)
