package com.yandex.browser.utils

import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.cpuusage.`CpuUsageMonitor$1`
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import com.yandex.browser.powersavingmode.PowerSavingModeController
import com.yandex.browser.powersavingmode.PowerSavingModeFeatureAdapter
import com.yandex.browser.root.StartupIdleTask

/**
 * Queues [DeferredAppStartHandler]'s startup and CPU usage idle tasks once the browser process has
 * started. Moved out of MainRoot2 (kind 22), body unchanged.
 */
class `DeferredAppStartHandler$BrowserLoadingListener`(private val component: DeferredAppStartHandler) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val deferredAppStartHandler = this.component

        val idleTaskScheduler = deferredAppStartHandler.mIdleTaskScheduler

        // The startup task is queued with no delay. The CPU usage task is queued 30000 ms
        // (30 s) later.
        val startupTask = StartupIdleTask(4)

        idleTaskScheduler.addTask(startupTask)

        idleTaskScheduler.addTask(
            `CpuUsageMonitor$1`(
                0,
                idleTaskScheduler,
                AssertionDialog(
                    deferredAppStartHandler.mContext,
                    deferredAppStartHandler.mPowerSavingModeController.get() as PowerSavingModeController,
                    deferredAppStartHandler.mPowerSavingModeFeatureAdapter.get() as PowerSavingModeFeatureAdapter
                )
            ), 30000L
        )
    }
}
