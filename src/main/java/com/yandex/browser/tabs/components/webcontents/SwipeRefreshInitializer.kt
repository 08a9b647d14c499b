/*
 * Adds haptic feedback to pull-to-refresh on a tab, but only while the DESIGN_PACK "haptic_tab"
 * parameter is on. In that case the tab's content view is watched for a SwipeRefreshLayout child.
 * Each such child is wrapped in a refresh dispatcher that notifies the vibrating observer. A
 * destroy listener later removes the hierarchy watcher. Separately, onComponentCreate hands the
 * initializer, wrapped in ClidProviderHolder, to the swipe refresh handler's observer slot.
 */
package com.yandex.browser.tabs.components.webcontents

import com.yandex.browser.navigation.PageReloadDispatcher
import com.yandex.browser.root.ClidProviderHolder
import android.view.View
import android.view.ViewGroup
import com.yandex.browser.base.utils.SwipeRefreshLayoutRefreshDispatcher
import com.yandex.browser.base.utils.Vibrator
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.root.MainRoot
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.yatagan.Optional
import org.chromium.chrome.browser.SwipeRefreshHandler
import org.chromium.components.embedder_support.view.ContentView
import org.chromium.content_public.browser.WebContents
import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout

/**
 * Sets up swipe-refresh listeners and a load haptic feedback provider
 */
class SwipeRefreshInitializer constructor(
    val pageReloadDispatcher: Optional<PageReloadDispatcher>,
    val nativeTab: ChromiumTab,
    val webContents: WebContents,
    val urlOpenTabHelperProvider: PushTokenHistograms,
    val swipeRefreshHandler: SwipeRefreshHandler,
    searcher: WebSearcher,
    val vibrator: Vibrator
) : WebContentsComponentCreate {
    /**
     * Holds the dispatcher for the most recently added SwipeRefreshLayout; a new one replaces it,
     * and removing the child does not clear it.
     */
    var layoutRefreshDispatcher: SwipeRefreshLayoutRefreshDispatcher? = null

    val swipeRefreshLayoutAvailabilityListener = object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            if (child is SwipeRefreshLayout) {
                // The dispatcher gets SwipeRefreshLayout::isRefreshing as the function it calls to
                // read the layout's refresh state.
                layoutRefreshDispatcher = SwipeRefreshLayoutRefreshDispatcher(child, SwipeRefreshLayout::isRefreshing).apply {
                    addObserver(refreshStartObserver)
                }
            }
        }

        override fun onChildViewRemoved(parent: View?, child: View?) = Unit
    }

    val refreshStartObserver = RefreshStartObserver(this)

    /**
     * Property initializers and init run in declaration order, so refreshStartObserver already
     * exists when the hierarchy listener is registered here.
     */
    init {
        if (ConfigCore.getParam(Features.DESIGN_PACK, "haptic_tab", false)) {
            (nativeTab.getContentView() as ContentView).run {
                mHierarchyChangeListeners.addObserver(swipeRefreshLayoutAvailabilityListener)
                // The cleanup listener is registered only under the same flag as the subscription,
                // so every removal matches an add.
                searcher.addDestroyListener(
                    SwipeRefreshInitializerDestroyListener(this, this@SwipeRefreshInitializer)
                )
            }
        }
    }

    override fun onComponentCreate() {
        swipeRefreshHandler.mObserver = ClidProviderHolder(this)
    }
}
