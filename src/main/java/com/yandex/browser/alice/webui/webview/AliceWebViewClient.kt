/*
 * Keeps the Alice web view on its start page. Navigations to other URLs are intercepted and
 * reopened as child tabs through the url loader, with the start page as referrer. The start URL
 * comes from the last shown tab's cached context-Alice state, or else from a URL returned by a
 * native call, and then gets utm query parameters from the current web UI state. URL-change events
 * go to the optional listener, except those with reason 1 and those for the most recently
 * intercepted URL.
 */
package com.yandex.browser.alice.webui.webview

import J.N
import android.net.Uri
import com.galraro.slab.SlabHooks
import com.yandex.android.webview.view.`YandexWebClient$OnUrlChangeListener` as OnUrlChangeListener
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl` as SearchAppWebTabComponentImpl
import com.yandex.browser.alice.webui.LastShownAliceUrlProviderImpl
import com.yandex.browser.alice.webui.state.AliceWebUiState
import com.yandex.browser.config.Config
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader
import com.yandex.browser.navigation.urlloader.UrlLoader
import com.yandex.browser.utils.Uris
import com.yandex.webview.wrapper.core.`WebViewPageApi$UrlLoadingDelegate` as UrlLoadingDelegate
import com.yandex.yatagan.Optional
import org.chromium.url.GURL
import ru.yandex.searchplugin.webview.NewTabLoadUriParamsMutator

class AliceWebViewClient(
    urlLoader: SimpleUrlLoader,
    private val urlChangeListener: Optional<OnUrlChangeListener>,
    private val lastShownUrlProvider: Optional<LastShownAliceUrlProviderImpl>,
    private val uiStateProvider: DataUsageStorage
) : OnUrlChangeListener, UrlLoadingDelegate, NewTabLoadUriParamsMutator {
    private val urlLoader: UrlLoader = urlLoader
    /**
     * Written by shouldOverrideUrlLoading, and onChange drops events whose url equals it.
     */
    private var lastInterceptedUrl: String? = null
    /**
     * Unsynchronized lazy: the first read fixes the value, and later UI state changes do not alter
     * it.
     */
    val initialUrl by lazy(LazyThreadSafetyMode.NONE) { getMainUrl() }

    override fun onChange(reason: Int, url: String?) {
        // An event is also dropped when the listener Optional is empty.
        if (reason != 1 && url != lastInterceptedUrl) {
            urlChangeListener.value?.onChange(reason, url)
        }
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // Other pages are opened through the url loader instead of this web view
        if (url != initialUrl && !N.MduIZybi(GURL(url))) {
            lastInterceptedUrl = url
            // mutate marks the load as a child tab and sets referrer and source before the loader
            // opens it. Returning true keeps the web view from loading the url itself.
            urlLoader.openUrl(LoadUriParams(Uri.parse(url)).apply { mutate(this) })
            return true
        } else {
            return false
        }
    }

    override fun mutate(params: LoadUriParams) {
        params.setOpenChildTab(true)
        // Recomputed instead of read from initialUrl, so the referrer reflects the current UI
        // state.
        params.mReferrer = getMainUrl()
        params.mSource = "alice.webview"
    }

    /**
     * Falls back to the spec of the natively returned GURL in several cases: no provider value, no
     * tab component, a component of another type, no cached holder, or a null state url.
     */
    private fun getMainUrl(): String {
        val tabComponent = lastShownUrlProvider.value
            ?.tabComponent
        return if (tabComponent != null) {
            val contextAliceState =
                (tabComponent as? SearchAppWebTabComponentImpl)
                    ?.cacheContextAliceStateHolderImpl()
                    ?.let { holder -> holder.factory.createContextAliceState(holder.url, holder.sheetOpen) }
            val contextAliceUrl = contextAliceState?.url
            if (contextAliceUrl != null) {
                addUtmParams(contextAliceUrl)
            } else {
                addUtmParams((N.MzSocip_() as GURL).spec)
            }
        } else {
            addUtmParams((N.MzSocip_() as GURL).spec)
        }
    }

    private fun addUtmParams(url: String): String {
        val uri = Uri.parse(url)
        val state = uiStateProvider.clock as AliceWebUiState
        Config.isBrowser()
        Config.isSearchApp()
        // utm_campaign is the reported scenario when one is set, or else the source's campaign.
        // filterValues removes null entries before merging. For example, with no scenario and a
        // null utmContent, only the three non-null keys are passed.
        return Uris.addOrReplaceQueryParameters(
            uri,
            mapOf(
                "utm_source" to "search_app",
                "utm_campaign" to
                    state.scenario.let { scenario ->
                        if (scenario != null) SlabHooks.toReportScenario(scenario) else state.source.utmCampaign
                    },
                YANDEX_UTM_TO to YANDEX_UTM_TO_BOTTOM_SHEET_PARAM_VALUE,
                "utm_content" to state.utmContent
            ).filterValues { it != null }
        ).toString()
    }

    private companion object {
        private const val YANDEX_UTM_TO = "utm_to"
        private const val YANDEX_UTM_TO_BOTTOM_SHEET_PARAM_VALUE = "bottomsheet"
    }
}
