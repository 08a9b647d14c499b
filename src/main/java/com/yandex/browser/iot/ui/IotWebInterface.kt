/*
 * Hosts a web page inside a textured render view and turns the engine's delegate events into calls
 * on listeners and a client. Opening a window takes two steps: shouldCreateWebContents records the
 * target URL and reports whether a window-open listener exists, then addNewWebContents asks that
 * listener and clears the URL. Closing removes this object and its view from the owning fragment's
 * tab list and navigates up once that list is empty. Navigation events go to [client], and every
 * finished main-frame load runs [customScript] again.
 */
package com.yandex.browser.iot.ui

import android.view.ViewGroup
import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.content.SimpleRenderViewHolder
import com.yandex.browser.content.TexturedViewFunction
import com.yandex.browser.content.TexturedRenderView
import com.yandex.browser.content.TexturedWebContentsCreateParams
import com.yandex.browser.content.TexturedWebContentsDelegate
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0
import com.yandex.browser.lib.LibBroHost
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.clid.ClidIntentReporter
import com.yandex.div.svg.SvgDecoder
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.iot.navigation.state.NavigationScreen
import com.yandex.iot.web.interfaces.WebInterfaceClient
import com.yandex.iot.web.interfaces.WebWindowOpenListener
import com.yandex.iot.web.presentation.webinterface.WebContentsScriptRunner
import com.yandex.iot.web.presentation.`WebSheetFragment$$ExternalSyntheticLambda2`
import com.yandex.browser.tabs.components.tab.`UserAgentOverrideManagerImpl$InfoFactory`
import com.yandex.yatagan.Optional
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.WebContents
import org.chromium.url.GURL
import yads.AliceTabComponent

class IotWebInterface(activity: YandexBrowserMainActivity, cookieManagerHolder: PrfHmacJce,
                      apiLevel: TabSyncNewTabInfo, webInterfaceClient: ClidIntentReporter,
                      rateAppPopupPolicy: DarkTheme, val uaOverrideInfoFactory: `UserAgentOverrideManagerImpl$InfoFactory`,
                      securityRules: ActivityCallbackDispatcher) {

    /**
     * Runs again after every finished main-frame navigation, including reloads and pages that
     * returned an error status.
     */
    var customScript: String? = null
    var windowCloseListener: `WebSheetFragment$$ExternalSyntheticLambda2`? = null
    var windowOpenListener: WebWindowOpenListener? = null
    /**
     * Set by shouldCreateWebContents and reset to null by addNewWebContents, whatever the listener
     * answers.
     */
    var windowOpenTargetUrl: String? = null
    /**
     * The delegate reads this property on each event rather than capturing it, so replacing it
     * redirects all later navigation callbacks.
     */
    var client: WebInterfaceClient = LibBroHost(25)
    val wrapper: AliceTabComponent

    init {
        val texturedWebContentsDelegate = object : TexturedWebContentsDelegate {
            override fun addNewWebContents(webContents: WebContents, targetUrl: String?,
                                           isPopup: Boolean, isUserGesture: Boolean): Boolean {
                // When no listener is set, the comparison with true fails, so the new contents are
                // reported as not created.
                val created = windowOpenListener?.onCreateWindow(
                    this@IotWebInterface, isPopup, isUserGesture,
                    GdprPopupFactoryLambda0(webContents, 29)
                ) == true
                windowOpenTargetUrl = null
                return created
            }

            override fun shouldCreateWebContents(targetUrl: String?): Boolean {
                windowOpenTargetUrl = targetUrl
                // The target URL is stored even when this returns false because no listener is
                // set.
                return windowOpenListener != null
            }

            @Suppress("UNCHECKED_CAST")
            override fun closeContents() {
                windowCloseListener?.let { listener ->
                    val fragment = listener.`f$0`
                    val tabs = fragment.tabs
                    // The view is detached only if this object was actually in the fragment's tab
                    // list; removeViewInLayout detaches it without requesting a new layout pass.
                    if ((tabs.empty as ArrayList<Any?>).remove(this@IotWebInterface)) {
                        (fragment.view as? ViewGroup)?.removeViewInLayout(this@IotWebInterface.view)
                    }
                    // Checked after the removal, so closing the last listed tab, or closing while
                    // the list is already empty, leaves the web sheet screen.
                    if ((tabs.empty as ArrayList<Any?>).size == 0) {
                        fragment.router.navigateUpFrom(NavigationScreen.WebSheet::class)
                    }
                }
            }

            override fun shouldIgnoreNavigation(navHandle: NavigationHandle?,
                                                gurl: GURL): Boolean {
                // Returning true makes the engine drop the navigation; the client decides from the
                // full URL spec.
                return client.shouldOverrideUrlLoading(gurl.spec)
            }

            override fun onMainFrameNavigationStart(url: String?) {
                client.onPageStarted(url)
            }

            override fun doUpdateVisitedHistory(url: String?, isReload: Boolean) {
                client.doUpdateVisitedHistory(this@IotWebInterface, url)
            }

            override fun onMainFrameNavigationFinish(navHandle: NavigationHandle) {
                client.onPageFinished(this@IotWebInterface, navHandle.mUrl.spec)
                // Status codes are checked only for navigations with a zero error code: a page
                // served with 404 is logged with status code 404, while a navigation with a
                // nonzero error code is not logged here.
                if (navHandle.mErrorCode == 0) {
                    val httpStatusCode = navHandle.mHttpStatusCode
                    if (httpStatusCode != 200) {
                        RedirLogReporter.logServiceError("iot", "iot_error",
                            "IOT web page loading error, status code: " +
                                    httpStatusCode)
                    }
                }
                // The script runs after the client's onPageFinished and whatever the status code
                // was; runOrPostpone defers it until the contents can take it.
                customScript?.let {
                    wrapper.runOrPostpone(
                        WebContentsScriptRunner(it, null)
                    )
                }
            }
        }
        // Assigned last in init; the delegate refers to [wrapper] only inside its callbacks, not
        // while it is being built.
        wrapper = AliceTabComponent(
            activity,
            null,
            cookieManagerHolder,
            apiLevel,
            SimpleRenderViewHolder(TexturedViewFunction(activity, 1)),
            Optional.Empty,
            null,
            rateAppPopupPolicy,
            texturedWebContentsDelegate,
            TexturedWebContentsCreateParams(false, false, false),
            SvgDecoder.createCommon("").uaOverride,
            uaOverrideInfoFactory,
            -1,
            null,
            null,
            securityRules,
            Optional.Empty
        )
    }

    /**
     * The cast relies on the render view holder being the SimpleRenderViewHolder passed to the
     * wrapper above.
     */
    val view: TexturedRenderView
        get() = (wrapper.renderViewHolder as SimpleRenderViewHolder).mTextureContentView

    /** Runs [script] in the page the way [customScript] is run, postponed until the contents exist. */
    fun evaluateJavascript(script: String) {
        wrapper.runOrPostpone(WebContentsScriptRunner(script, null))
    }

}
