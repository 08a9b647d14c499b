/*
 * Holds the SearchV2Analytics its event lambdas report through; @JvmField exposes it as a plain
 * field.
 */
package com.yandex.smartcamera.search2.realtime.arch

import com.yandex.smartcamera.search2.analytics.SearchV2Analytics

class MultimodalLiveAnalyticsFeature(
    @JvmField val searchV2Analytics: SearchV2Analytics,
)
