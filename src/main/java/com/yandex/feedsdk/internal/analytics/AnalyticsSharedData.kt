/*
 * Shared-data slice holding analytics values. Merging another analytics slice adds the maps, with
 * the argument's values winning on duplicate keys, and any other slice leaves this unchanged.
 */
package com.yandex.feedsdk.internal.analytics

import flex.core.model.SharedData.Slice

internal data class AnalyticsSharedData(val analytics: Map<String, Any?>) : Slice {

    override fun merge(slice: Slice): Slice {
        return if (slice is AnalyticsSharedData) {
            AnalyticsSharedData(analytics + slice.analytics)
        } else {
            this
        }
    }

    companion object {

        @JvmField
        val EMPTY = AnalyticsSharedData(emptyMap())
    }
}
