package com.yandex.browser.dashboard.dashboardservice

import com.yandex.browser.base.utils.NonNullFutureCallback
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl

/**
 * The task's callback for the alias update: pages holds the task, dialogItems the request. Moved,
 * bodies unchanged, out of com.yandex.alice.storage.DialogCache (kind 13).
 */
class `DashboardRequestTaskOld$RunTaskCallback`(
    @JvmField val pages: Any?,
    @JvmField val dialogItems: Any?,
) : NonNullFutureCallback {
    /**
     * On failure the request falls back to the database alone. onSuccess first appends the fetched
     * bundle and then reads the database too.
     */
    override fun onFailure(exception: Throwable) {
        (pages as DashboardRequestTaskOld).tryGetDataFromDb(dialogItems as DashboardInfoRequestImpl)
    }

    override fun onSuccess(result: Any) {
        val bundle = result as DashboardInfoBundleImpl
        (pages as DashboardRequestTaskOld).let { task ->
            task.mResult.appendAll(bundle)
            task.tryGetDataFromDb(dialogItems as DashboardInfoRequestImpl)
        }
    }
}
