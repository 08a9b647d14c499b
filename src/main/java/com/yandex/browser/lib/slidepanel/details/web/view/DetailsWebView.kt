/*
 * Helpers for a web view shown in a details panel. A delegate declines every URL override. A
 * listener turns the first non-empty paint into a Completed loading state and sends both page
 * errors and render-process loss to one error action. A mutator sets a parent tab id on new-tab
 * load parameters from the component's initiator, and it reports problems instead of throwing.
 */
package com.yandex.browser.lib.slidepanel.details.web.view

import com.yandex.browser.`SlidePanelComponentImpl$OverscrollDetector`
import com.yandex.android.webview.view.`YandexWebClient$OnErrorReceiveListener`
import com.yandex.browser.lib.slidepanel.details.web.loading.WebDetailsLoadingState
import com.yandex.browser.lib.slidepanel.details.web.loading.`WebDetailsLoadingState$Loading`
import com.yandex.browser.lib.slidepanel.details.web.loading.`WebDetailsLoadingState$Completed`
import com.yandex.browser.lib.slidepanel.logging.ErrorReporter
import com.yandex.browser.lib.slidepanel.state.Initiator
import com.yandex.browser.lib.slidepanel.state.OrchestratorStateController
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.stories.Yatagan
import com.yandex.browser.webview.BroWebViewPageApi
import com.yandex.morda.div2.Div2CardSpec
import com.yandex.webview.wrapper.core.FirstVisuallyNonEmptyPaintListener
import com.yandex.webview.wrapper.core.RenderProcessGoneListener
import com.yandex.webview.wrapper.core.`WebViewPageApi$UrlLoadingDelegate`
import java.util.UUID
import ru.yandex.searchplugin.webview.NewTabLoadUriParamsMutator

class DetailsWebView {

    object DefaultUrlLoadingDelegate : `WebViewPageApi$UrlLoadingDelegate` {
        /**
         * Returning false leaves every URL to be loaded by the web view itself.
         */
        override fun shouldOverrideUrlLoading(url: String): Boolean {
            return false
        }
    }

    class Listener(
        val webViewPageApi: BroWebViewPageApi,
        val loadingStateController: OrchestratorStateController,
        val bottomSheetOverscrollDetector: `SlidePanelComponentImpl$OverscrollDetector`,
        val onErrorAction: DetailsWebViewAction
    ) : FirstVisuallyNonEmptyPaintListener,
        `YandexWebClient$OnErrorReceiveListener`,
        RenderProcessGoneListener {

        override fun onPainted() {
            // Only a Loading state moves to Completed, so later paints after completion change
            // nothing.
            if (loadingStateController.orchestratorState.value !is `WebDetailsLoadingState$Loading`) return
            // The logger is assigned before the state update, so it is already set when Completed
            // is stored.
            bottomSheetOverscrollDetector.logger = Div2CardSpec(webViewPageApi.mWebContentsSafeWrapper)
            loadingStateController.update(`WebDetailsLoadingState$Completed`.INSTANCE)
        }

        override fun onRenderProcessGone() {
            onErrorAction()
        }

        /**
         * Every error, whether main frame or not and whatever its code, triggers the same action.
         */
        override fun onError(errorCode: Int, description: String?, isMainFrame: Boolean) {
            onErrorAction()
        }
    }

    internal class LoadUriParamsMutator(private val component: Yatagan.StoriesComponent) :
        NewTabLoadUriParamsMutator {

        override fun mutate(params: LoadUriParams) {
            val initiator = component.mProgressBarAppearance as Initiator?
            if (initiator == null) {
                (component.mStoriesVisibilityObservableInstance as ErrorReporter).reportError(
                    "Back navigation will break without parent tab"
                )
                // Without an initiator, the params keep whatever parent id they already had.
                return
            }
            // A null tab id returns without any report.
            val tabId = initiator.tabId ?: return
            // UUID.fromString throws on a malformed id such as "abc". runCatching turns that into
            // a reported error and leaves mParentId unchanged.
            runCatching { params.mParentId = UUID.fromString(tabId) }
                .exceptionOrNull()
                ?.let {
                    (component.mStoriesVisibilityObservableInstance as ErrorReporter)
                        .reportError("Tab id parsing failed!", throwable = it)
                }
        }
    }
}
