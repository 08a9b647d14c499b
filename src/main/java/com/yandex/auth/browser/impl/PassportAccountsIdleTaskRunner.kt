package com.yandex.auth.browser.impl

import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.base.idlehandler.IdleTaskScheduler

/** Puts work off until the main thread goes idle; the returned handle drops it if it hasn't run. */
class PassportAccountsIdleTaskRunner(private val scheduler: IdleTaskScheduler) {

    fun runOrDelayJob(job: () -> Unit): IdleTaskScheduler.Disposable {
        val task = object : IdleTask() {
            override fun run() = job()
        }
        scheduler.addTask(task)
        return IdleTaskScheduler.Disposable { scheduler.removeTask(task) }
    }
}
