/*
 * Loading state with the requested URL and block count; its start time defaults to the elapsed
 * realtime at construction.
 */
package com.yandex.smartcamera.homework

import android.os.SystemClock
import flex.utils.android.DimensionKt

internal data class HomeworkDetectionResultLoaderStateLoading(
    val url: String,
    val blocksCount: Int,
    val startTimeNanos: Long = SystemClock.elapsedRealtimeNanos(),
) : DimensionKt() {
    override fun toString(): String =
        "Loading(url=$url, blocksCount=$blocksCount, startTimeNanos=$startTimeNanos)"
}
