/*
 * Launchers that start the loading-package collectors. Each one suspends in collect until its flow
 * completes or the calling coroutine is cancelled.
 */
package com.yandex.browser.lib.slidepanel.details.web.loading

import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.state.OrchestratorStateController
import com.yandex.browser.lib.slidepanel.theme.ThemeStateProvider
import com.yandex.browser.newfavorites.WebView
import kotlinx.coroutines.flow.combine

internal class WebDetailsLoadingStateLauncher(private val webView: WebView) {

    suspend operator fun invoke() {
        val orchestratorState = (webView.factory as OrchestratorStateController).orchestratorState
        val themeId = (webView.delegate as ThemeStateProvider).themeId
        // combine waits until both flows have emitted and then re-emits the current orchestrator
        // state on every theme change, discarding the theme value; a Failure is rebuilt, while a
        // repeated Loading is recognised by the collector.
        combine(orchestratorState, themeId) { state, _ -> state }
            .collect(WebDetailsLoadingStateCollector(webView))
    }
}

internal class WebDetailsStubsLauncher(private val webView: WebView) {

    suspend operator fun invoke() {
        val detailsViewStateController =
            webView.reporter as ActiveDetailsStateController
        detailsViewStateController.state
            .collect(WebDetailsStubsCollector(webView))
    }
}
