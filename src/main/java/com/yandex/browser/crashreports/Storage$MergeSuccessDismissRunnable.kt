package com.yandex.browser.crashreports

import com.yandex.browser.dfm.SplitInstallReporter

/**
 * The merge-success popup's button action: runs the reporter's dismiss handling. Moved, body
 * unchanged, out of com.yandex.browser.popup.ResetTaskRunnable (kind 8).
 */
class `Storage$MergeSuccessDismissRunnable`(private val reporter: SplitInstallReporter) : Runnable {
    override fun run() {
        reporter.onDismiss()
    }
}
