/*
 * Holds the SearchV2Analytics through which these analytics classes report their events.
 */
package com.yandex.smartcamera.search2.freeze.search

import com.yandex.smartcamera.search2.analytics.SearchV2Analytics

class MultimodalFreezeAnalyticsFeature(
    @JvmField val searchV2Analytics: SearchV2Analytics,
)
