package com.yandex.browser.passman.shortcut

/**
 * Schedules the next passman shortcut removal check as an idle task.
 * Moved, body unchanged, out of PopupWindow$$ExternalSyntheticLambda2 (kind 3).
 */
class `PassmanShortcutRemoveCheckScheduler$ScheduleRunnable`(private val target: Any) : Runnable {
    override fun run() {
        val target = target as PassmanShortcutRemoveCheckScheduler
        val idleTask = PassmanShortcutRemoveCheckTask(target)
        // The task is kept in mIdleTask before it is scheduled, so the scheduler keeps a reference
        // to it. 14400000 ms is 4 hours.
        target.mIdleTask = idleTask
        target.mIdleTaskScheduler.addTask(
            idleTask,
            14400000L,
        )
    }
}
