/*
 * Moves the web details panel out of its Loading state. Two coroutines start at construction: one
 * watches the active details state and, for each Loading state raised by a tab, starts a timeout
 * watcher and then requests details on the main dispatcher. The other repeats that request when an
 * OrchestratorEnabled event arrives for a tab that is still Loading. The watcher hides the panel
 * if Loading outlasts the configured limit, so a stalled request still ends in a final state.
 */
package com.yandex.browser.lib.slidepanel.details.web

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.details.DetailsViewState.Hidden
import com.yandex.browser.lib.slidepanel.details.DetailsViewState.Loading
import com.yandex.browser.lib.slidepanel.details.DetailsViewState.Visible
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.FlexHiddenReason
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.state.Initiator
import com.yandex.browser.lib.slidepanel.tab.EcomJsEventStream
import com.yandex.browser.lib.slidepanel.tab.JsEvent.OrchestratorEnabled
import com.yandex.browser.lib.tab.TabCoroutineScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class WebDetailsViewLoadingController(
    private val errorReporterResolver: ErrorReporterResolver,
    private val activeDetailsStateController: ActiveDetailsStateController,
    private val detailsViewStateController: DetailsViewStateController,
    private val ecomJsEventStream: EcomJsEventStream,
    private val tabCoroutineScope: TabCoroutineScope,
    private val dispatchers: ApplicationCoroutineDispatchers,
) {

    /**
     * Both collectors run from construction for as long as tabCoroutineScope is active.
     */
    init {
        tabCoroutineScope.launch {
            activeDetailsStateController.state.collect { state ->
                when (state) {
                    is Loading -> {
                        val initiator = state.from
                        val webContents = initiator.webContents

                        // A Loading state whose initiator has no tabId gets no request, no timer
                        // and no hide.
                        if (initiator.tabId != null) {
                            if (webContents == null) {
                                errorReporterResolver.resolve(initiator).reportError(
                                    "Cannot complete web details loading without reference to WebContents!"
                                )
                                // With no WebContents the request cannot be made, so the error is
                                // reported and the initiator's screen is hidden rather than left
                                // Loading.
                                detailsViewStateController.requestHide(FlexHiddenReason.NO_TAB_INITIATOR, initiator.screenId)
                            } else {
                                // The watcher is launched before the request, so the timeout also
                                // covers the time spent in requestDetailsFromLoading. It runs in
                                // its own coroutine and does not block this collector.
                                launchWebDetailsFinalStateWaiting(initiator)
                                // withContext suspends this collector until the request returns,
                                // so later state emissions are handled only after it.
                                withContext(dispatchers.main) {
                                    requestDetailsFromLoading(
                                        from = initiator,
                                        webContents = webContents,
                                        sourceType = state.sourceType,
                                    )
                                }
                            }
                        }
                    }
                    is Visible -> Unit
                    is Hidden -> Unit
                }
            }
        }

        tabCoroutineScope.launch {
            ecomJsEventStream.events.collect { ev ->
                when (ev) {
                    is OrchestratorEnabled -> {
                        // Reads the current snapshot of the per-tab map. A tab with no entry gives
                        // null and is skipped like any state that is not Loading.
                        val state = detailsViewStateController.screenBoundState.value[ev.tabId]
                        if (state is Loading) {
                            withContext(dispatchers.main) {
                                // Uses the WebContents carried by the event, while the initiator
                                // and source type come from the stored Loading state.
                                requestDetailsFromLoading(
                                    from = state.from,
                                    webContents = ev.webContents,
                                    sourceType = state.sourceType,
                                )
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    // Hides the details panel if no final state arrives within the configured timeout.
    private fun launchWebDetailsFinalStateWaiting(initiator: Initiator) {
        tabCoroutineScope.launch {
            try {
                // The setting is in seconds and is converted to milliseconds, so a configured 5
                // gives withTimeout(5000).
                withTimeout(
                    TimeUnit.SECONDS.toMillis(
                        ConfigCore.getParam(Features.ECOM_BROWSER, "web_details_opening_timeout_seconds", 0).toLong()
                    )
                ) {
                    // Completes at the first emission that is Visible or Hidden, which ends the
                    // wait with no report.
                    activeDetailsStateController.state.first { it !is Loading }
                }
            } catch (e: TimeoutCancellationException) {
                errorReporterResolver.resolve(initiator).reportError(
                    "Timeout expired while waiting for web details event",
                    throwable = e,
                )
                // Reached only on timeout. The hide targets the initiator's screen with reason
                // TIMEOUT_EXPIRED.
                detailsViewStateController.requestHide(FlexHiddenReason.TIMEOUT_EXPIRED, initiator.screenId)
            }
        }
    }
}
