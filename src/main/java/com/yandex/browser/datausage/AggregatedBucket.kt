/*
 * Serializable record of one network type's received and transmitted byte totals over the span
 * from startTime to endTime.
 */
package com.yandex.browser.datausage

import com.yandex.browser.datausage.`DataUsageStatistics$NetworkType` as NetworkType

import kotlinx.serialization.Serializable

@Serializable
data class AggregatedBucket(val networkType: NetworkType,
                            val receivedBytes: Long,
                            val transmittedBytes: Long,
                            val startTime: Long,
                            val endTime: Long) {

    /**
     * Used when the span has no known start: startTime is set to 0.
     */
    constructor(networkType: NetworkType,
                receivedBytes: Long,
                transmittedBytes: Long,
                endTime: Long) : this(networkType, receivedBytes, transmittedBytes, 0, endTime)
}
