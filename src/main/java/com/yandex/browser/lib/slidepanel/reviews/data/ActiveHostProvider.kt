/*
 * Keeps the host of the active web contents and pairs it with the active tab's controller. Web
 * contents events from the reporter flow update the host on a switch or a finished navigation, and
 * a started navigation is ignored. Active tab changes are copied into activeTabController on the
 * main dispatcher, and combine merges both values into tabHost whenever either one changes.
 */
package com.yandex.browser.lib.slidepanel.reviews.data

import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.slidepanel.reviews.tab.WebContentsEvent
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.chromium.content_public.browser.WebContents
import org.chromium.url.GURL

internal class ActiveHostProvider(
    private val activeWebContentsEvents: MapiClientImpl,
    scope: TabCoroutineScope,
    dispatchers: ApplicationCoroutineDispatchersImpl,
    activeTabProvider: ActiveTabHolder,
) {

    internal val activeTabProvider: ActiveTabProvider = activeTabProvider

    private val mainThreadScope = scope + Dispatchers.Main

    private val webContentsHost: MutableStateFlow<WebContentsHost?> = MutableStateFlow(null)

    /**
     * Cold flow that is true while a host is known and false after it is cleared.
     */
    val state = webContentsHost.map { it != null }

    val activeTabController = MutableStateFlow<TabController?>(null)

    private val _tabHost = MutableStateFlow<TabHost?>(null)
    val tabHost: StateFlow<TabHost?> = _tabHost

    init {
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            val events = activeWebContentsEvents.mapiClientReporter as StateFlow<WebContentsEvent>
            events.collect {
                when (it) {
                    is WebContentsEvent.DidSwitchedWebContents -> {
                        updateWebContentsHost(it.webContents, it.url)
                    }
                    is WebContentsEvent.DidFinishNavigation -> {
                        updateWebContentsHost(it.webContents, it.url)
                    }
                    is WebContentsEvent.DidStartNavigation -> {
                        // nothing
                    }
                }
            }
        }

        scope.launch(Dispatchers.Main) {
            this@ActiveHostProvider.activeTabProvider.currentActiveTab.collect {
                activeTabController.value = it
            }
        }

        scope.launch {
            // Both inputs are StateFlows, so this emits at once with their current values (both
            // null at start) and again on each change of either; arguments reach TabHost as
            // controller first, then host.
            combine(activeTabController, webContentsHost, ::TabHost).collect {
                _tabHost.value = it
            }
        }
    }

    private fun updateWebContentsHost(webContents: WebContents?, gurl: GURL?) {
        // Losing the web contents clears the host, which turns state false.
        if (webContents == null) {
            webContentsHost.value = null
            return
        }

        // A missing or empty host returns early and keeps the previous host, so navigating to a
        // URL without a host leaves the last one in place.
        val host = gurl?.host.takeUnless { it.isNullOrEmpty() } ?: return
        webContentsHost.value = WebContentsHost(host = host, webContents = webContents)
    }
}
