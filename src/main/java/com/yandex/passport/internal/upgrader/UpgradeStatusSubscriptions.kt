package com.yandex.passport.internal.upgrader

import com.yandex.passport.internal.ui.challenge.`ChallengeModel$invoke$1`
import io.ktor.client.`HttpClientApp$2` as `HttpClient$2`
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds the upgrade status subscriptions and runs the updater while there is one. This role stood as
 * kind 29 of the merged com.yandex.browser.utils.AppLaunchInfo (moved here, bodies unchanged).
 */
internal class UpgradeStatusSubscriptions(val updater: UpgradeStatusUpdater) {

    /** The status updates; the updater's consumer emits each UpdateData here. */
    val updates = MutableSharedFlow<Any?>()

    val subscriptions = CopyOnWriteArraySet<Any?>()

    /**
     * Starts the updater when there is at least one subscription and stops it when there are none.
     * isStarted keeps repeated calls from launching a second coroutine or cancelling twice.
     */
    fun invalidateUpdaterStatus() {
        if (subscriptions.size > 0) {
            val consumer = `HttpClient$2`(this, null, 7)
            if (!updater.isStarted) {
                updater.isStarted = true
                updater.subscriptions = subscriptions
                updater.consumer = consumer
                updater.updateScope.launch(
                    block = `ChallengeModel$invoke$1`(updater, null, 12) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        // The size is read again here, so a set emptied after the first check is stopped in the
        // same call.
        if (subscriptions.size <= 0) {
            if (updater.isStarted) {
                updater.isStarted = false
                updater.updateScope.coroutineContext.cancelChildren()
            }
        }
    }
}
