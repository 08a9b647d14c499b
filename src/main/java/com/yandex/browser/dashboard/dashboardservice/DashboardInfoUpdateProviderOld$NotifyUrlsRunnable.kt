package com.yandex.browser.dashboard.dashboardservice

import java.util.HashSet

/**
 * Tells the listeners of the updated URLs. Moved, body unchanged, out of
 * com.google.mlkit.common.sdkinternal.zzbApp (kind 18).
 */
class `DashboardInfoUpdateProviderOld$NotifyUrlsRunnable`(
    private val provider: DashboardInfoUpdateProviderOld,
    private val urls: HashSet<*>,
) : Runnable {
    override fun run() {
        val infoArrayList =
            provider.mUrlSubscriptions.collect(urls)
        provider.notifyListeners(infoArrayList)
    }
}
