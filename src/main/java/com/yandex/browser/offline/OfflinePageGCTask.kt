/*
 * Deletes stale offline pages once the deferred browser start fires. It first records the ids of
 * open non-incognito tabs. It then requests the pages of two namespaces through the bridge:
 * "last_n" pages that match no open tab are deleted, and every "zen_offline" page is deleted
 * through OfflinePageGCCallback. A request made before the browser process is ready is stored as a
 * runnable that repeats the request when run.
 */
package com.yandex.browser.offline

import J.N
import android.util.SparseBooleanArray
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.utils.StubCallback
import com.yandex.browser.tabs.ChromiumTabs
import org.chromium.base.Callback
import org.chromium.chrome.browser.offlinepages.OfflinePageItem

class OfflinePageGCTask(
    @JvmField val mTabModel: TabModelAdapter,
    @JvmField val mOfflinePageBridgeForActivity: OfflinePageBridgeForActivity
) : DeferredActivityStart {

    override fun onDeferredBrowserStart() {
        val ids = SparseBooleanArray()
        for (tab in mTabModel.allNonIncognitoTabs()) {
            val chromiumTab = ChromiumTabs.getChromiumTabForController(tab)
            // Tabs with no Chromium tab yield -1 and are skipped, so -1 never marks an open tab.
            val id = if (chromiumTab == null) -1 else chromiumTab.mInvariantInfo.id
            if (id != -1) {
                ids.put(id, true)
            }
        }

        // Pages saved for tabs that are no longer open are removed.
        getPagesByNamespace("last_n", Callback<List<OfflinePageItem>> { pages ->
            val staleClientIds = ArrayList(
                pages
                    .filter { !ids.get(it.mClientId.id.toIntOrNull() ?: -1, false) }
                    .map { it.mClientId }
            )
            // A client id that doesn't parse as an integer maps to -1, which is never in ids, so
            // that page counts as stale. For example, id "7" survives only while tab 7 is open.
            mOfflinePageBridgeForActivity.deleteOfflinePagesByCliendId(staleClientIds, StubCallback(0))
        })

        // Every Zen offline page is removed.
        getPagesByNamespace("zen_offline", OfflinePageGCCallback(this))
    }

    private fun getPagesByNamespace(namespace: String, callback: Callback<List<OfflinePageItem>>) {
        val bridgeForActivity = mOfflinePageBridgeForActivity
        // If the process is not ready, the pending runnable is keyed by the callback itself, not
        // by the namespace.
        if (bridgeForActivity.mBrowserLoadingController.isBrowserProcessReady()) {
            val wrapped = bridgeForActivity.wrap(callback)
            bridgeForActivity.mCallbacks.addObserver(wrapped)
            val offlinePageBridge = bridgeForActivity.getOfflinePageBridge()
            N.`MJ$y30Dy`(
                offlinePageBridge.mNativeOfflinePageBridge,
                ArrayList<OfflinePageItem>(),
                namespace,
                wrapped
            )
        } else {
            // Deferred until the browser process is ready.
            bridgeForActivity.mPendingRunnables[callback] = Runnable { getPagesByNamespace(namespace, callback) }
        }
    }

}
