/*
 * Routes each URL navigation to a deeplink, the web sheet, an external handler or the current
 * view. It returns true when the URL was taken over or blocked, and false when it is left alone.
 * Deeplinks are tried first for every caller. A web sheet caller (2) closes the sheet on IoT URLs
 * and republishes the URL asynchronously, while its other URLs go through UrlChecker with a
 * default of 2, so unknown URLs stay in the sheet. Every other caller uses a default of 4, which
 * hands unknown URLs to the external URL handler.
 */
package com.yandex.iot.web.domain.url

import com.galraro.logging.KLog
import com.yandex.browser.iot.ui.IotExternalUrlHandler
import com.yandex.iot.common.coroutine.UiCoroutineScope
import org.zaldaren.compound.launchNamed
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.links.DeeplinkHandler
import com.yandex.iot.navigation.state.NavigationScreen
import com.yandex.iot.web.state.UrlData

class UrlOverrideHandler(
    private val uiCoroutineScope: UiCoroutineScope,
    private val deeplinkHandler: DeeplinkHandler,
    private val urlChecker: UrlChecker,
    private val externalUrlHandler: IotExternalUrlHandler,
    private val webSheetController: WebSheetController,
    private val updateUrlConsumer: SuspendConsumer<UrlData>,
    private val externalBrowserController: ExternalBrowserController
) {
    fun shouldOverrideUrlLoading(caller: Int, url: String): Boolean {
        if (deeplinkHandler.canHandle(url)) {
            deeplinkHandler.handle(url)
            return true
        }
        val shouldOverride = when (caller) {
            // web sheet
            2 -> {
                if (urlChecker.isIotUrl(url)) {
                    if (KLog.delegate.isEnabled()) {
                        KLog.print(2, null, "Closing web sheet on IOT url")
                    }
                    // The sheet is closed before the launch, and the consumer runs later on the UI
                    // scope, so this returns true before the URL update is delivered.
                    webSheetController.router.navigateUpFrom(NavigationScreen.WebSheet::class)
                    uiCoroutineScope.launchNamed("Handling ${UrlData::class}") {
                        updateUrlConsumer.consume(UrlData.Plain(url, "UrlOverrideHandler::shouldOverrideUrlLoading"))
                    }

                    return true
                }
                // This branch returns directly, so the log at the end of the method is never
                // written for web sheet callers. A target outside 1 to 5, such as one from a
                // toggle rule, throws NoWhenBranchMatchedException here and in the other branch.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "Web sheet check")
                }
                // unmatched urls stay in the web sheet
                return when (urlChecker.check(caller = 2, url = url)) {
                    // ALLOWED
                    1 -> {
                        false
                    }
                    // WEB_SHEET
                    2 -> {
                        false
                    }
                    // BLOCKED
                    3 -> {
                        // A blocked URL closes the sheet as well as being refused.
                        webSheetController.router.navigateUpFrom(NavigationScreen.WebSheet::class)
                        true
                    }
                    // EXTERNAL
                    4 -> {
                        webSheetController.router.navigateUpFrom(NavigationScreen.WebSheet::class)
                        externalUrlHandler.handleUrl(url)

                        true
                    }
                    // EXACTLY_EXTERNAL
                    5 -> {
                        // The result here is whatever the external browser controller reports, not
                        // a fixed value.
                        externalBrowserController.openUrlInExternalBrowser(url)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // unmatched urls are handed to the external url handler
                when (urlChecker.check(caller = 4, url = url)) {
                    // ALLOWED
                    1 -> {
                        false
                    }
                    // WEB_SHEET
                    2 -> {
                        // The URL is opened in a new web sheet, and true is returned because the
                        // sheet takes it over.
                        webSheetController.router.navigateTo(NavigationScreen.WebSheet(url = url))
                        true
                    }
                    // BLOCKED
                    3 -> {
                        true
                    }
                    // EXTERNAL
                    4 -> {
                        externalUrlHandler.handleUrl(url)
                        true
                    }
                    // EXACTLY_EXTERNAL
                    5 -> {
                        externalBrowserController.openUrlInExternalBrowser(url)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        if (KLog.delegate.isEnabled()) {
            // Caller codes are named only for logging, and caller 2 never reaches this point.
            val callerName = when (caller) {
                1 -> "WEB_MAIN"
                2 -> "WEB_SHEET"
                3 -> "EXTERNAL"
                else -> "null"
            }
            KLog.print(2, null, "shouldOverrideUrlLoading($url, $callerName) = $shouldOverride")
        }
        return shouldOverride
    }
}
