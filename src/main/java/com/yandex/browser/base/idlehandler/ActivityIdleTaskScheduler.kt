/*
 * Tracks an activity's idle tasks so they can be withdrawn from the shared IdleTaskScheduler when
 * that activity is destroyed. A lifecycle callback on the application watches for that one
 * activity's destruction, then removes each queued task it still holds.
 */
package com.yandex.browser.base.idlehandler

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Idle tasks that belong to one activity. They go through the shared scheduler, and every task
 * still queued is removed when the activity is destroyed; later tasks are not queued at all.
 */
class ActivityIdleTaskScheduler(
    activity: Activity,
    @JvmField val idleTaskScheduler: IdleTaskScheduler,
) {
    /**
     * Weak references, so the list does not keep tasks alive; removeTask prunes the cleared
     * entries.
     */
    @JvmField
    val allTasks: MutableList<WeakReference<IdleTask>> = ArrayList()

    var destroyed = false
        private set

    init {
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                // The callback hears about every activity of the application, so other activities
                // are skipped by identity.
                if (a !== activity) return
                // Unregistering drops the application's hold on this callback and the activity it
                // captures.
                a.application.unregisterActivityLifecycleCallbacks(this)
                destroy()
            }

            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }

    fun addTask(task: IdleTask) {
        if (destroyed) return
        allTasks.add(WeakReference(task))
        idleTaskScheduler.addTask(task)
    }

    fun addTask(task: IdleTask, deadlineMs: Long) {
        if (destroyed) return
        allTasks.add(WeakReference(task))
        idleTaskScheduler.addTask(task, deadlineMs)
    }

    fun removeTask(task: IdleTask) {
        // Also sweeps out references that the garbage collector has already cleared.
        allTasks.removeAll { it.get() == null || it.get() === task }
        idleTaskScheduler.removeTask(task)
    }

    private fun destroy() {
        destroyed = true
        for (ref in allTasks) {
            ref.get()?.let { idleTaskScheduler.removeTask(it) }
        }
        allTasks.clear()
    }
}
