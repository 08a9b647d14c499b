/*
 * Column projection for reading stored tracking events: id, then event.
 */
package ru.yandex.video.ott.data.local.db

internal object OttTrackingTable {
    @JvmField
    val PROJECTION = arrayOf(
        "id",
        "event",
    )
}
