/*
 * Loading state of an ad unit: in progress, succeeded, or failed with a Throwable; each state
 * carries its adUnitId.
 */
package com.yandex.browser.lib.morda.feed.ads

sealed interface MordaFeedAdLoadingState {
    val adUnitId: String

    data class InProgress(override val adUnitId: String) : MordaFeedAdLoadingState
    data class Success(override val adUnitId: String) : MordaFeedAdLoadingState
    data class Failed(override val adUnitId: String, val reason: Throwable) : MordaFeedAdLoadingState
}
