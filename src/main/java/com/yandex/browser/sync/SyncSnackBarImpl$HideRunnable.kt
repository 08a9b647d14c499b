package com.yandex.browser.sync

/**
 * Hides [SyncSnackBarImpl].
 * Moved out of MainRootRunnable (kind 28).
 */
class `SyncSnackBarImpl$HideRunnable`(private val target: SyncSnackBarImpl) : Runnable {
    override fun run() {
        (target as SyncSnackBarImpl).hide()
        return
    }
}
