package com.yandex.browser.offline

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import org.chromium.base.Callback
import java.util.ArrayList

/**
 * Attaches [OfflinePageBridgeForActivity]'s model observers and runs its pending work once the
 * browser process has started.
 * Moved out of MainRoot2 (kind 1).
 */
class `OfflinePageBridgeForActivity$BrowserLoadingListener`(private val component: OfflinePageBridgeForActivity) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val bridgeForActivity = this.component as OfflinePageBridgeForActivity

        val mPendingRunnables = bridgeForActivity.mPendingRunnables
        val offlinePageBridge = bridgeForActivity.getOfflinePageBridge()
        // Model observers collected before the bridge existed are attached now, before any
        // pending runnable runs.
        val it = bridgeForActivity.mOfflinePageModelObservers.iterator()
        while (it.hasNext()) {
            offlinePageBridge.mObservers.addObserver(it.next())
        }

        // The keys are copied first because entries are removed while looping. Removing
        // from the map during its own key iteration would fail.
        val arrayList: ArrayList<*> = ArrayList(
            mPendingRunnables.keys
        )

        var index = 0
        val size = arrayList.size
        while (index < size) {
            val next = arrayList[index]
            index++
            val remove = mPendingRunnables.remove(next as Callback<Boolean?>) as Runnable?

            if (remove != null) {
                remove.run()
            }
        }

        mPendingRunnables.isEmpty()
    }
}
