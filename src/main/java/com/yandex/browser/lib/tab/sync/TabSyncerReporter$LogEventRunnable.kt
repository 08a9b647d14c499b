package com.yandex.browser.lib.tab.sync

import com.yandex.browser.report.MainReporter

/**
 * Sends one tab sync event with its properties. Moved, body unchanged, out of
 * PopupWindow$2$$ExternalSyntheticLambda0 (kind 4).
 */
class `TabSyncerReporter$LogEventRunnable`(private val first: Any?, private val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        MainReporter.logEvent(first as String?, second as Map<String, Any>?)
    }
}
