package com.yandex.browser.report.realtime.redirlog

/**
 * Uploads the given pending events through [EventStorage.uploadEvents].
 * Moved out of MainRootRunnable (kind 7).
 */
class `EventStorage$UploadRunnable`(private val target: Collection<*>) : Runnable {
    override fun run() {
        EventStorage.uploadEvents(target as Collection<*>)
        return
    }
}
