package com.yandex.alice.ui.cloud2

import android.util.ArrayMap
import com.yandex.div2.DivData

/**
 * Request ids of the div cards shown in the cloud, keyed by their data: one map for div2 data and
 * one for legacy div data. One instance is shared by the cloud's div content items.
 */
class DivRequestIdCache {
    @JvmField
    val requestIdMap = ArrayMap<DivData, String>()

    @JvmField
    val legacyRequestIdMap = ArrayMap<com.yandex.div.DivData, String>()
}
