/*
 * Immutable pair of time holders: session start and one stage's timestamp.
 */
package com.yandex.android.stats

data class SessionTiming(
    val sessionStartTimeStamp: AppPerformanceTimeHolder,
    val stageTimestamp: AppPerformanceTimeHolder,
)
