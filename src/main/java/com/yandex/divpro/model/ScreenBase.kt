package com.yandex.divpro.model

/**
 * Start and expiry dates are nullable. The conditions check treats null as 0, meaning unbounded.
 */
interface ScreenBase {

    val id: String?

    val viewerSpecific: ViewerSpecificData?

    val showCount: Long

    val priority: Long?

    val startDate: Long?

    val expiryDate: Long?

    /**
     * Null means no time-of-day restriction. Non-null entries must be AllowedTimeInterval, since
     * the conditions check casts each one.
     */
    val allowedTimeIntervals: List<*>?

    val logUrls: ScreenLogUrls?

    val ignoreIntervalBetweenShowing: Boolean

}
