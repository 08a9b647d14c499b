package com.yandex.browser.webview

import android.os.SystemClock
import com.google.mlkit.common.internal.MergedHelpers
import com.yandex.android.webview.view.YandexWebClient
import com.yandex.browser.config.Features
import com.yandex.browser.content.TexturedWebContentsDelegate
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.slidepanel.details.web.fullscreen.WebDetailsFullScreenStateController
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.stories.`Yatagan$StoriesComponent`
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.RestoringTabLoadParams
import com.yandex.browser.tabs.WebPageContextMenuListener
import com.yandex.browser.tabs.WebTabControllerFactory
import com.yandex.chatlist.assertNotNull
import com.yandex.iot.alice.di.AliceModule
import com.yandex.messenger.websdk.internal.PageLoadMetricsReporter
import com.yandex.messenger.websdk.internal.webview.ChatWebViewController
import com.yandex.messenger.websdk.internal.webview.`YaWebViewPageClient$$ExternalSyntheticLambda2`
import com.yandex.webview.wrapper.core.FirstVisuallyNonEmptyPaintListener
import com.yandex.webview.wrapper.core.RenderProcessGoneListener
import com.yandex.webview.wrapper.core.WebViewPageApi
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import java.util.ArrayList
import javax.inject.Provider
import org.chromium.chrome.browser.contextmenu.ContextMenuPopulatorFactory
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.WebContents
import org.chromium.url.GURL
import ru.speechkit.ws.client.StatusLine
import ru.yandex.searchplugin.webview.NewTabLoadUriParamsMutator
import ru.yandex.video.util.ZhdunImpl

/**
 * The web contents delegate that BroWebViewPageApi builds for a WebView page (moved, bodies
 * unchanged, out of the merged passport MailExternalAuthCredentials, whose first constructor it
 * was; its fields now carry the names of what they hold). webContents and
 * contextMenuPopulatorFactory are set later. Every override below casts the fields back to their
 * collaborator types.
 */
class BroSearchTexturedWebContentsDelegate : TexturedWebContentsDelegate, WebPageContextMenuListener {
    @JvmField
    val newTabOpener: Any?
    @JvmField
    val selectionClient: Any?
    @JvmField
    val fullscreenController: Any?
    @JvmField
    val pageClientWrapper: Any?
    @JvmField
    val jsApiAccessibility: Any?
    @JvmField
    val menuControllerFactory: Any?
    @JvmField
    val contextMenuConfig: Any?
    @JvmField
    val receiveHttpErrors: Boolean
    @JvmField
    val initializeAutofill: Boolean
    @JvmField
    var webContents: Any? = null
    @JvmField
    var contextMenuPopulatorFactory: Any? = null

    constructor(
        newTabOpener: ReportEventBuilder?,
        selectionClient: MergedHelpers?,
        fullscreenController: Lazy<*>?,
        jsApiAccessibility: BroWebViewJsApiAccessibility?,
        menuControllerFactory: Optional<*>?,
        contextMenuConfig: ZhdunImpl?,
        pageClientWrapper: WebViewPageClientWrapper?,
        initializeAutofill: Boolean,
        receiveHttpErrors: Boolean
    ) {
        this.newTabOpener = newTabOpener
        this.selectionClient = selectionClient
        this.fullscreenController = fullscreenController
        this.pageClientWrapper = pageClientWrapper
        this.jsApiAccessibility = jsApiAccessibility
        this.menuControllerFactory = menuControllerFactory
        this.contextMenuConfig = contextMenuConfig
        this.receiveHttpErrors = receiveHttpErrors
        this.initializeAutofill = initializeAutofill
    }

    /**
     * The new contents are tied to the currently active tab group. The mutator runs before openTab
     * so it can adjust the params, and this always returns true.
     */
    override fun addNewWebContents(contents: WebContents, url: String?, isRendererInitiated: Boolean, isUserGesture: Boolean): Boolean {
        val newTabOpener = this.newTabOpener as ReportEventBuilder
        val factory = (newTabOpener.`val$account` as Lazy<*>).get() as WebTabControllerFactory
        val params = RestoringTabLoadParams(
            factory.create(AliceModule.withReadyWebContents(contents, factory.mActiveTabGroupId.value)),
            url
        )
        (newTabOpener.`this$0` as NewTabLoadUriParamsMutator).mutate(params)
        ((newTabOpener.`val$callback` as Lazy<*>).get() as TabPageFacade).openTab(params)
        return true
    }

    override fun enterFullscreenModeForTab() {
        // onWebContentsCreated must have stored webContents before any fullscreen request.
        assertNotNull(webContents as WebContents?, "Web contents enter fullscreen before created")
        val controller = (fullscreenController as Lazy<*>).get() as BroWebViewPageFullscreenController
        controller.mFullscreenWebContents = webContents as WebContents?
        val mSystemUiVisibilityHelper: SystemUiVisibilityHelper = controller.mSystemUiVisibilityHelper
        // Enter stores 3 and exit stores 0; each value is applied at once, not on the next layout.
        mSystemUiVisibilityHelper.mLastSystemUiVisibility = 3
        mSystemUiVisibilityHelper.applyLastSystemUiVisibility()
        // With no delegate, or an empty Optional, the details panel is simply not told about
        // fullscreen.
        val delegate = (pageClientWrapper as WebViewPageClientWrapper).detailsDelegate as TabSyncerReporter?
        if (delegate != null) {
            val value = ((delegate.executorsProvider as `Yatagan$StoriesComponent`).mStoriesAnimatorFactoryInstance as Optional<*>).value as WebDetailsFullScreenStateController?
            if (value != null) {
                value._active.value = true
            }
        }
    }

    override fun exitFullscreenModeForTab() {
        val controller = (fullscreenController as Lazy<*>).get() as BroWebViewPageFullscreenController
        val mSystemUiVisibilityHelper: SystemUiVisibilityHelper = controller.mSystemUiVisibilityHelper
        mSystemUiVisibilityHelper.mLastSystemUiVisibility = 0
        mSystemUiVisibilityHelper.applyLastSystemUiVisibility()
        // isFullscreenForTabOrPending depends on this being cleared, so after exit it reports
        // false.
        if (controller.mFullscreenWebContents != null) {
            controller.mFullscreenWebContents = null
        }
        val delegate = (pageClientWrapper as WebViewPageClientWrapper).detailsDelegate as TabSyncerReporter?
        if (delegate != null) {
            val value = ((delegate.executorsProvider as `Yatagan$StoriesComponent`).mStoriesAnimatorFactoryInstance as Optional<*>).value as WebDetailsFullScreenStateController?
            if (value != null) {
                value._active.value = false
            }
        }
    }

    override fun getContextMenuPopulatorFactory(): ContextMenuPopulatorFactory? {
        // An empty Optional disables the context menu entirely. Otherwise the factory
        // is created once and cached in contextMenuPopulatorFactory.
        if (!(menuControllerFactory as Optional<*>).isPresent()) {
            return null
        }
        if ((contextMenuPopulatorFactory as `BroSearchTexturedWebContentsDelegate$ContextMenuFactory`?) == null) {
            contextMenuPopulatorFactory = `BroSearchTexturedWebContentsDelegate$ContextMenuFactory`(this)
        }
        return contextMenuPopulatorFactory as `BroSearchTexturedWebContentsDelegate$ContextMenuFactory`
    }

    override fun getSelectionClient(): MergedHelpers? {
        return selectionClient as MergedHelpers?
    }

    override fun isFullscreenForTabOrPending(): Boolean {
        return ((fullscreenController as Lazy<*>).get() as BroWebViewPageFullscreenController).mFullscreenWebContents != null
    }

    override fun loadProgressChanged(progress: Double) {
        val pageClientWrapper = this.pageClientWrapper as WebViewPageClientWrapper
        // The progress fraction is truncated, not rounded. For example, 0.995 * 100 = 99.5 becomes
        // 99, so the completion event fires only at exactly 1.0.
        val percent = (progress * 100.0).toInt()
        val activityCallbackDispatcher = pageClientWrapper.loadProgressListeners as ArrayList<*>?
        if (activityCallbackDispatcher != null) {
            // The size is read once before the loop. Listeners appended during dispatch are
            // skipped, and removing one during dispatch can index past the end.
            val size = activityCallbackDispatcher.size
            var index = 0
            while (index < size) {
                val item = activityCallbackDispatcher[index]
                index++
                val host: ChatWebViewController = (item as `YaWebViewPageClient$$ExternalSyntheticLambda2`).`f$0`.host
                // Each call at 100% sends the event again, and it is sent once per listener in the
                // list.
                if (percent == 100) {
                    host.analytics.sendEvent("wm_messenger_completely_loaded")
                    val moments = host.pageLoadMetricsReporter.`isAppStartedFromLauncherIntent$delegate` as PageLoadMetricsReporter.PageMoments?
                    if (moments != null) {
                        // This keeps the latest completion time, overwriting any earlier one.
                        moments.pageLoadCompletelyFinished = SystemClock.elapsedRealtime()
                    }
                }
            }
        }
    }

    override fun onDocumentOnLoadCompletedInPrimaryMainFrame() {
        val callbacks = (pageClientWrapper as WebViewPageClientWrapper).documentLoadedListeners as ArrayList<*>?
        if (callbacks != null) {
            val iterator = callbacks.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                throw ClassCastException()
            }
        }
    }

    override fun onFirstVisuallyNonEmptyPaint() {
        val controller = (pageClientWrapper as WebViewPageClientWrapper).firstPaintListeners as ArrayList<*>?
        if (controller != null) {
            // The size is taken before the loop, so the list must not shrink while listeners run.
            val size = controller.size
            var index = 0
            while (index < size) {
                val item = controller[index]
                index++
                (item as FirstVisuallyNonEmptyPaintListener).onPainted()
            }
        }
    }

    override fun onLoadFailed(errorCode: Int, url: String?, isMainFrame: Boolean) {
        val loadingTask = (pageClientWrapper as WebViewPageClientWrapper).errorListeners as ArrayList<*>?
        if (loadingTask != null) {
            val size = loadingTask.size
            var index = 0
            while (index < size) {
                val item = loadingTask[index]
                index++
                (item as YandexWebClient.OnErrorReceiveListener).onError(errorCode, url, isMainFrame)
            }
        }
    }

    override fun onMainFrameNavigationFinish(netError: Int, httpStatusCode: Int, url: String?) {
        // A netError of 0 or -3 counts as success. Any other value is reported as a main-frame
        // failure with netError as the code, and the URL listeners are skipped.
        if (netError != 0 && netError != -3) {
            onLoadFailed(netError, url, true)
            return
        }
        // HTTP errors count as failures only when receiveHttpErrors is set. For example, a 404
        // becomes onLoadFailed(404, url, true); when the flag is off, a 404 page still reaches the
        // listeners as a normal finish.
        if (receiveHttpErrors && httpStatusCode >= 400) {
            onLoadFailed(httpStatusCode, url, true)
            return
        }
        val delayedClose = (pageClientWrapper as WebViewPageClientWrapper).urlChangeListeners as ArrayList<*>?
        if (delayedClose != null) {
            val size = delayedClose.size
            var index = 0
            while (index < size) {
                val item = delayedClose[index]
                index++
                (item as YandexWebClient.OnUrlChangeListener).onChange(2, url)
            }
        }
    }

    override fun onMainFrameNavigationStart(url: String?) {
        val delayedClose = (pageClientWrapper as WebViewPageClientWrapper).urlChangeListeners as ArrayList<*>?
        if (delayedClose != null) {
            val size = delayedClose.size
            var index = 0
            while (index < size) {
                val item = delayedClose[index]
                index++
                (item as YandexWebClient.OnUrlChangeListener).onChange(1, url)
            }
        }
    }

    override fun onRenderProcessGone() {
        val container = (pageClientWrapper as WebViewPageClientWrapper).renderProcessGoneListeners as ArrayList<*>?
        if (container != null) {
            val size = container.size
            var index = 0
            while (index < size) {
                val item = container[index]
                index++
                (item as RenderProcessGoneListener).onRenderProcessGone()
            }
        }
    }

    override fun onWebContentsCreated(webContents: WebContents?) {
        // This reference is what the fullscreen entry asserts on and later hands to the fullscreen
        // controller.
        this.webContents = webContents
    }

    override fun openUriInNewTab(params: WebPageContextMenuListener.NewTabParams) {
        val newTabOpener = this.newTabOpener as ReportEventBuilder
        val provider: Provider<*> = newTabOpener.`val$callback` as Lazy<*>
        val loadParams = LoadUriParams(params.url)
        loadParams.setFromLongTap()
        val activate = params.activate
        // These fields are set before the mutator runs, so the mutator has the last word on them.
        loadParams.mActivateTab = activate
        loadParams.mShouldIgnoreAppPicker = params.shouldIgnoreAppPicker
        loadParams.mTabGroupId = params.tabGroupId
        val mReferrer: StatusLine? = params.contextParams.mReferrer
        // With no referrer, the params keep whatever referrer defaults LoadUriParams has.
        if (mReferrer != null) {
            loadParams.mReferrer = mReferrer.mString
            loadParams.mReferrerPolicy = mReferrer.mStatusCode
        }
        (newTabOpener.`this$0` as NewTabLoadUriParamsMutator).mutate(loadParams)
        // A background tab is used only when the link should not activate and the new tab page is
        // open. Otherwise openTab is called, even when activate is false.
        if (!activate && (provider.get() as TabPageFacade).`isNtpOpened$1`()) {
            (provider.get() as TabPageFacade).openBackgroundTab(loadParams)
            return
        }
        (provider.get() as TabPageFacade).openTab(loadParams)
    }

    override fun shouldAttachPermissionRequestManager(): Boolean {
        return Features.START_WEBSITE_NOTIFICATIONS_ON_MAIN_PAGE.isEnabled()
    }

    override fun shouldAttachYellowSkinJsApi(): Boolean {
        return (jsApiAccessibility as BroWebViewJsApiAccessibility).shouldAttachJsApi()
    }

    /**
     * With no loading delegate, contents are always created. A delegate that overrides the URL
     * blocks creation.
     */
    override fun shouldCreateWebContents(url: String?): Boolean {
        val reporter = (pageClientWrapper as WebViewPageClientWrapper).urlLoadingDelegate as WebViewPageApi.UrlLoadingDelegate?
        return !(reporter != null && reporter.shouldOverrideUrlLoading(url, true))
    }

    override fun shouldDisableViewportMeta(): Boolean {
        return false
    }

    override fun shouldIgnoreNavigation(handle: NavigationHandle?, gurl: GURL): Boolean {
        val pageClientWrapper = this.pageClientWrapper as WebViewPageClientWrapper
        val spec = gurl.spec
        // Unlike shouldCreateWebContents, this passes false as the second argument. With no
        // delegate, navigation is never ignored.
        val reporter = pageClientWrapper.urlLoadingDelegate as WebViewPageApi.UrlLoadingDelegate?
        return reporter != null && reporter.shouldOverrideUrlLoading(spec, false)
    }

    override fun shouldInitializeAutofill(): Boolean {
        // Autofill follows the initializeAutofill flag set at construction.
        return initializeAutofill
    }
}
