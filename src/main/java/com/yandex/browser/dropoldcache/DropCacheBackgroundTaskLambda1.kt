/*
 * A Runnable that schedules its stored TaskInfo with the scheduler returned by
 * Optional.getScheduler(), cast to BackgroundTaskSchedulerImpl. Every classId branch makes the
 * same call, so classId does not change the result. DropCacheBackgroundTaskLambda0 creates it with
 * classId 0 and posts it to the main-thread handler.
 */
package com.yandex.browser.dropoldcache

import android.content.Context

import org.chromium.components.background_task_scheduler.TaskInfo
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskSchedulerImpl

import ru.yandex.mt.java8.Optional

class DropCacheBackgroundTaskLambda1 : Runnable {
    val context : Context
    val taskInfo : TaskInfo
    val classId : Int
    override fun run() {
        when (this.classId) {
            0 -> {
                // The cast throws ClassCastException if the scheduler is another implementation.
                val scheduler = Optional.getScheduler() as BackgroundTaskSchedulerImpl
                scheduler.schedule(this.context, this.taskInfo)
            }
            1 -> {
                val scheduler = Optional.getScheduler() as BackgroundTaskSchedulerImpl
                scheduler.schedule(this.context, this.taskInfo)
            }
            2 -> {
                val scheduler = Optional.getScheduler() as BackgroundTaskSchedulerImpl
                scheduler.schedule(this.context, this.taskInfo)
            }
            3 -> {
                val scheduler = Optional.getScheduler() as BackgroundTaskSchedulerImpl
                scheduler.schedule(this.context, this.taskInfo)
            }
            else -> {
                val scheduler = Optional.getScheduler() as BackgroundTaskSchedulerImpl
                scheduler.schedule(this.context, this.taskInfo)
            }
        }
    }

    constructor(context: Context, taskInfo: TaskInfo, classId: Int) {
        this.classId = classId
        this.context = context
        this.taskInfo = taskInfo
    }

}
