/*
 * On the first setSystemBarStyle call, starts one coroutine on the main dispatcher that collects
 * the status bar and navigation bar style flows from RelevantToggles, combined into pairs.
 * subscriptionJob holds that coroutine.
 */
package com.yandex.iot.web.domain

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.common.coroutine.SdkCoroutineScope
import com.yandex.iot.interfaces.systembar.SystemBarColorRequestHandler
import com.yandex.iot.storage.domain.RelevantToggles
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SystemBarController(
    internal val relevantToggles: RelevantToggles,
    private val coroutineScope: SdkCoroutineScope,
    private val coroutineDispatchers: IotSdkCoroutineDispatchers,
    private val colorRequestManager: SystemBarColorRequestHandler,
) {

    private var subscriptionJob: Job? = null

    fun setSystemBarStyle(controlsStyle: String, backgroundStyle: String) {
        // The null check keeps at most one collecting coroutine; nothing here clears the job, so a
        // later call starts nothing.
        if (subscriptionJob == null) {
            subscriptionJob = coroutineScope.launch(coroutineDispatchers.main) {
                // combine emits a new Pair whenever either flow emits, once both have emitted at
                // least once.
                combine(
                    relevantToggles.statusBarStyleFlow,
                    relevantToggles.navigationBarStyleFlow,
                    ::Pair,
                ).collect()
            }
        }
    }
}
