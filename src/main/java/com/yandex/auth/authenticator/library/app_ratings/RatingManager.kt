/*
 * Gates the rate-us dialog on three conditions: the config flag, an in-memory signal set by
 * markCanShow() and cleared by markShown(), and the ratings manager's own shouldShow. markShown()
 * also records the display with that manager.
 */
package com.yandex.auth.authenticator.library.app_ratings

import com.yandex.auth.authenticator.app_ratings.AppRatingsManager
import com.yandex.auth.authenticator.library.deps.YandexKeyConfig

class RatingManager(
    private val appRatingManager: AppRatingsManager,
    private val config: YandexKeyConfig
) {
    /**
     * Volatile so a signal set on one thread is seen by checks on another. It is not persisted, so
     * it starts false for each new instance.
     */
    @Volatile
    private var canShowSignal: Boolean = false

    fun markCanShow() {
        canShowSignal = true
    }

    fun markShown() {
        canShowSignal = false
        appRatingManager.markShown()
    }

    fun shouldShowRatingDialog(): Boolean =
        config.allowToShowRateUsDialog && canShowSignal && appRatingManager.shouldShow
}
