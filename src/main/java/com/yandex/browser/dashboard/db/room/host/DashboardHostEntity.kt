/*
 * Keeps a host row with a required last-access time and optional node, crc and validity values.
 */
package com.yandex.browser.dashboard.db.room.host

data class DashboardHostEntity(
    val host: String,
    val nodeId: String?,
    val iconCrc: Long?,
    val lastAccessMillis: Long,
    val validTime: Long?,
    val appleIconCrc: Long?
)
