/*
 * Builds a BroWebViewPageApi for one WebContents inside the main activity. The constructor stores
 * activity-scoped collaborators. Each create call combines them with per-page arguments: a
 * render-view holder, user agent override parameters and a WebViewConfig. These go, together with
 * the stored collaborators, into the page's constructor.
 */
package com.yandex.browser.webview

import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.content.SimpleRenderViewHolder
import com.yandex.browser.fontsize.FontSizePrefsWrapper
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.passman.cardman.CardmanUnmaskCardCoordinatorFactoryImpl
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.clid.ClidIntentReporter
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.browser.tabs.components.tab.`UserAgentOverrideManagerImpl$InfoFactory`
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import org.chromium.content_public.browser.UserAgentOverrideParams
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver
import org.chromium.ui.permissions.AndroidPermissionDelegate
import ru.yandex.video.util.ZhdunImpl
import ru.yandex.searchplugin.webview.NewTabLoadUriParamsMutator

/**
 * Every stored constructor argument is handed to each page built by create, and the activity is
 * also used for the render-view lookup.
 */
class WebViewPageApiFactoryInActivityImpl(
    private val activity: YandexBrowserMainActivity,
    private val androidPermissionDelegate: AndroidPermissionDelegate,
    private val darkTheme: DarkTheme,
    private val intentRequestTracker: PrfHmacJce,
    private val webContentsControllerFactory: TabSyncNewTabInfo,
    // Not used by this factory.
    clidIntentReporter: ClidIntentReporter,
    private val webContentsDelegateFactory: BroSearchTexturedWebContentsDelegateFactory,
    private val selectionClient: BroWebViewSelectionClient,
    private val uaOverrideInfoFactory: `UserAgentOverrideManagerImpl$InfoFactory`,
    private val fontSizePrefsWrapper: FontSizePrefsWrapper,
    private val unmaskCardCoordinatorFactory: Optional<CardmanUnmaskCardCoordinatorFactoryImpl>,
    private val activityCallbacks: ActivityCallbackDispatcher,
    private val browserLoadingController: BrowserLoadingController,
) {

    /**
     * Calling with only the four required arguments gives a config with all three flags false and
     * null parent, tab id and opening time, plus a windowStartupMode of -1.
     */
    fun create(
        webContents: WebContents,
        startupUrl: String,
        webContentsObservers: Optional<Set<WebContentsObserver>>,
        proactiveModeNavigationDelegate: Optional<NewTabLoadUriParamsMutator>,
        hideLocationBarOnFirstPageLoad: Boolean = false,
        webContentsIsOverlay: Boolean = false,
        useNeoLoadingScreen: Boolean = false,
        parentWebContents: WebContents? = null,
        tabId: Int? = null,
        openedAtUnixTimeSeconds: ZhdunImpl? = null,
        windowStartupMode: Int = -1,
    ): BroWebViewPageApi {
        // The view lookup is wrapped in a lambda given to the holder, so it runs against the
        // activity's layout whenever the holder invokes it.
        val renderView = SimpleRenderViewHolder {
            activity.findViewById(R.id.blur_background_capture)
        }

        val params = UserAgentOverrideParams(
            2,
            mutableListOf<String>().apply {
                Config.isStartApp()
                Config.isSearchApp()
                // The list holds three or four entries in a fixed order: the two brand tokens,
                // then the version-format token only when the feature flag asks for it.
                add("YA_APP")
                add("YandexSearch")
                if (Features.SEARCH_APP_NEW_VERSION.newVersionInUA) {
                    add("YA_VERSION_FORMAT_V2")
                }
                // The startup URL is always the last entry, whichever way the flag is set.
                add(startupUrl)
            }
        )
        // Arguments are positional and must follow WebViewConfig's parameter order.
        // windowStartupMode is not part of the config and is passed to the page separately.
        val webViewConfig = WebViewConfig(
            params,
            hideLocationBarOnFirstPageLoad,
            webContentsIsOverlay,
            useNeoLoadingScreen,
            parentWebContents,
            tabId,
            openedAtUnixTimeSeconds,
        )

        // All arguments are positional, so reordering or adding a parameter in BroWebViewPageApi
        // requires the same change here.
        return BroWebViewPageApi(
            activity,
            webContents,
            intentRequestTracker,
            webContentsControllerFactory,
            renderView,
            androidPermissionDelegate,
            darkTheme,
            unmaskCardCoordinatorFactory,
            webContentsDelegateFactory,
            selectionClient,
            webViewConfig,
            windowStartupMode,
            fontSizePrefsWrapper,
            uaOverrideInfoFactory,
            activityCallbacks,
            webContentsObservers,
            proactiveModeNavigationDelegate,
            browserLoadingController,
        )
    }
}
