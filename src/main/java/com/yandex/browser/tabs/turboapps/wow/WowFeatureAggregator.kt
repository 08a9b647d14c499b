package com.yandex.browser.tabs.turboapps.wow

import com.yandex.browser.config.Feature

/**
 * The WOW curtain's settings in one place: the feature whose int params tune the animations and
 * flings, and the curtain's heights in pixels. showHeaderInitially is 1, 2 or 3 (2 shows the
 * header at once, 3 keeps the education mode's header).
 */
class WowFeatureAggregator(
    @JvmField val feature: Feature,
    @JvmField val forceFullScreen: Boolean,
    @JvmField val showHeaderInitially: Int,
    @JvmField val headerHeight: Float,
    @JvmField val uncollapsibleCurtainHeight: Float,
    @JvmField val touchSafeZoneHeight: Float,
    @JvmField val unyieldingDragHeight: Float,
    @JvmField val swipeClosingThreshold: Float,
)
