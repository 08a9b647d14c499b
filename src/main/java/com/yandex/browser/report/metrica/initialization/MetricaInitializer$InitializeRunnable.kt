package com.yandex.browser.report.metrica.initialization

/**
 * Runs [MetricaInitializer.initializeMetrica] as a task.
 * Moved out of MainRootRunnable (kind 5).
 */
class `MetricaInitializer$InitializeRunnable`(private val target: MetricaInitializer) : Runnable {
    override fun run() {
        (target as MetricaInitializer).initializeMetrica()
        return
    }
}
