package com.yandex.browser.push

/**
 * Finishes [SearchAppMetricaPushInitializer]'s idle initialization at once.
 * Moved out of PopupWindow$$ExternalSyntheticLambda2 (kind 24).
 */
class `SearchAppMetricaPushInitializer$EnsureInitializedRunnable`(private val target: SearchAppMetricaPushInitializer) : Runnable {
    override fun run() {
        val target = target as SearchAppMetricaPushInitializer
        target.mIdleTask.ensureFinished()
    }
}
