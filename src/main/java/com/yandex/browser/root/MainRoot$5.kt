package com.yandex.browser.root

import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.videobackgrounds.TabBackgroundVideoDelegate

/**
 * Idle task that BackgroundVideoStatistics schedules for when five minutes of background playback
 * are reached. Id 5 (the only one built): the tab's background video delegate reports its
 * statistics; no completion callback is passed.
 */
class `MainRoot$5`(private val target: Any?, private val id: Int) : IdleTask() {
    override fun run() {
        when (id) {
            5 -> (target as TabBackgroundVideoDelegate).reportStatistics(null)
            else -> throw IllegalStateException("Unknown task id $id")
        }
    }
}
