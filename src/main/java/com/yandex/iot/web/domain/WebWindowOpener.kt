/*
 * Decides how a web page's request to open a new window is handled. onCreateWindow reads the
 * current page URL from urlDataFlow and the target URL from the web interface, picks a
 * WindowOpenStrategy, logs the choice, and returns whatever that strategy's requestOpenWindow
 * reports. Strategies are built with this opener, and some with the target href, so they can reach
 * its controllers.
 */
package com.yandex.iot.web.domain

import com.galraro.logging.KLog
import com.galraro.url.CommonUrl
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0
import com.yandex.browser.iot.ui.IotExternalUrlHandler
import com.yandex.browser.iot.ui.IotWebInterface
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.url.config.UrlConfig
import com.yandex.iot.web.domain.url.ExternalBrowserController
import com.yandex.iot.web.domain.url.UrlChecker
import com.yandex.iot.web.domain.url.WebSheetController
import com.yandex.iot.web.domain.url.WebViewPerformAction
import com.yandex.iot.web.interfaces.WebHitTestResult
import com.yandex.iot.web.interfaces.WebWindowOpenListener
import com.yandex.iot.web.state.UrlData
import com.yandex.onboarding.PopupReset

import java.util.Locale

import kotlinx.coroutines.flow.StateFlow

class WebWindowOpener(
    val coroutineScope: UiCoroutineScope,
    val webSheetController: WebSheetController,
    val webWindowManager: WebWindowManager,
    val urlDataFlow: StateFlow<UrlData>,
    val urlChecker: UrlChecker,

    val externalUrlHandler: IotExternalUrlHandler,
    val backToMainWindowConsumer: SuspendConsumer<Unit>,
    val externalBrowserController: ExternalBrowserController,
    config: UrlConfig,
) : WebWindowOpenListener {

    /**
     * Holds only the flavor config's host; the page's host must match it exactly before any
     * strategy other than the default is chosen.
     */
    private val allowedHosts = listOf(config.flavorConfig.host)

    override fun onCreateWindow(
        webInterface: IotWebInterface,
        isDialog: Boolean,
        hasGesture: Boolean,
        callback: GdprPopupFactoryLambda0
    ): Boolean {
        // Taken once from the StateFlow's current value, so the host check and the log line see
        // the same URL.
        val webUrl = urlDataFlow.value.commonUrl
        val targetUrl = webInterface.windowOpenTargetUrl
        val hitTestResult = if (targetUrl != null) {
            WebHitTestResult(6, targetUrl)
        } else {
            WebHitTestResult(1, null)
        }
        // Non-null only when the web interface supplied a target URL, since only that branch
        // builds a type 6 result.
        val href = hitTestResult.takeIf { it.type == 6 }?.value
        // Kept for dialogs, requests without a gesture, pages on other hosts, and checker ordinal
        // 2.
        var strategy: WindowOpenStrategy = `IotFeatureProvider$Companion`.INSTANCE
        // only user-initiated, non-dialog windows from allowed hosts get a dedicated strategy
        if (!isDialog && hasGesture && CommonUrl(webUrl).host in allowedHosts) {
            strategy = if (href == null) {
                SafeAudioTrackWrapper(this, 23)
            } else if (!CommonUrl(href).scheme.lowercase(Locale.US).startsWith("http") &&
                CommonUrl(href).scheme.lowercase(Locale.US) != "about"
            ) {
                `WebWindowOpener$ExternalUrlStrategy`(this, href)
            } else {
                when (urlChecker.check(WebViewPerformAction.OpenWindow, CommonUrl(href)).ordinal) {
                    0, 1 -> SafeAudioTrackWrapper(this, 23)
                    2 -> strategy
                    3 -> PopupReset(this, href)
                    4 -> ExternalBrowserWindowStrategy(this, href)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // The message string is only built when logging is enabled.
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "canOpenWindow($webUrl, $href, $isDialog, $hasGesture) = $strategy")
        }
        return strategy.requestOpenWindow(callback)
    }

    /**
     * The Boolean returned here becomes onCreateWindow's result.
     */
    interface WindowOpenStrategy {
        fun requestOpenWindow(callback: GdprPopupFactoryLambda0): Boolean
    }
}
