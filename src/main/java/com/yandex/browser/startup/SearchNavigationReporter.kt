package com.yandex.browser.startup

import com.yandex.browser.appsflyer.AppsFlyerEventReportHelperImpl
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.yatagan.Optional
import javax.inject.Inject

/**
 * Reports each load that is a search: "search_serp_app", and the AppsFlyer search events once the
 * activity is idle. The logic stands in BarrierHolder.onLoadUrl.
 */
class SearchNavigationReporter @Inject constructor(
    appsFlyerReportHelper: Optional<AppsFlyerEventReportHelperImpl>,
    idleTaskScheduler: ActivityIdleTaskScheduler,
) {
    private val reporter = BarrierHolder(0, appsFlyerReportHelper, idleTaskScheduler)

    fun onLoadUrl(params: LoadUriParams) = reporter.onLoadUrl(params)
}
