/*
 * Collects the client ids of every page it receives and asks the task's bridge to delete them,
 * ignoring the outcome.
 */
package com.yandex.browser.offline

import com.yandex.browser.utils.StubCallback
import org.chromium.base.Callback
import org.chromium.chrome.browser.offlinepages.OfflinePageItem

/** Deletes every offline page it receives. */
internal class OfflinePageGCCallback(
    private val task: OfflinePageGCTask
) : Callback<List<OfflinePageItem>> {

    override fun onResult(pages: List<OfflinePageItem>) {
        // An empty page list still issues a delete call, just with an empty id list.
        val clientIds = pages.mapTo(ArrayList(pages.size)) { it.mClientId }
        task.mOfflinePageBridgeForActivity.deleteOfflinePagesByCliendId(clientIds, StubCallback(0))
    }
}
