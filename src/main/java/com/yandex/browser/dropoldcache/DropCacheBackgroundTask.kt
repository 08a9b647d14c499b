/*
 * Runs a one-off background job that drops an old cache folder, and builds the TaskInfo that
 * schedules such a job. onStartTask reads the folder name, minimum age and task id from the task
 * extras. It hands them to a DropCacheTask running on a single-thread executor owned by this
 * instance. The DropCacheBackgroundTaskLambda0 callback then finishes the request, either
 * reschedules through uiHandler or records the result, and shuts that executor down.
 */
package com.yandex.browser.dropoldcache

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle

import com.yandex.android.utils.NamedThreadFactory
import com.yandex.browser.morda.NetworkRequest

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

import org.chromium.components.background_task_scheduler.BackgroundTask
import org.chromium.components.background_task_scheduler.TaskInfo
import org.chromium.components.background_task_scheduler.TaskParameters

import yads.OneOffTaskWindow
import org.chromium.components.background_task_scheduler.`TaskInfo$OneOffInfo`
import org.chromium.components.background_task_scheduler.`TaskInfo$Builder`

class DropCacheBackgroundTask : BackgroundTask {
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("Yandex:DropCacheFolder", 5, 0))

    /**
     * Kept so that onStopTask can interrupt the running drop.
     */
    var future: Future<*>? = null

    /**
     * Copied from the extras; the callback reads taskId to reschedule under the same id.
     */
    var taskId: Int = 0
    var folderName: String = ""
    var minAge: Int = 0

    override fun onStartTask(context: Context, taskParameters: TaskParameters, callback: NetworkRequest): Boolean {
        with(taskParameters.mExtras) {
            // Missing extras fall back to an empty folder name and zeros.
            folderName = getString("FOLDER_NAME", "")
            minAge = getInt("MIN_AGE_KEY", 0)
            taskId = getInt("TASK_ID_KEY", 0)
        }

        future = executor.submit(DropCacheTask(context, folderName, minAge,
            DropCacheBackgroundTaskLambda0(callback, this, folderName, minAge, context)))

        // Returning true leaves the task open; completion is reported later, when the callback
        // calls taskFinished.
        return true
    }

    override fun onStopTask(context: Context, taskParameters: TaskParameters): Boolean {
        // Cancels with interruption, then shuts the executor down, so this instance takes no
        // further work.
        future?.cancel(true)
        executor.shutdown()
        return true
    }

    companion object {
        /**
         * The extras keys must match the ones onStartTask reads. The window starts at minTimeout
         * ms and ends at 10 × 60 × 1000 = 600,000 ms. The task requires charging, is persisted,
         * and is set to update a current task with the same id.
         */
        internal fun buildTaskInfo(folderName: String, taskId: Int, minAge: Int, minTimeout: Long): TaskInfo {
            val extras = PersistableBundle()
            extras.putString("FOLDER_NAME", folderName)
            extras.putInt("MIN_AGE_KEY", minAge)
            extras.putInt("TASK_ID_KEY", taskId)

            val window = OneOffTaskWindow(0)
            window.windowStartTimeMs = minTimeout
            window.hasWindowStartTimeConstraint = true
            window.windowEndTimeMs = 10L * 60L * 1000L
            window.hasWindowEndTimeConstraint = true
            val builder = `TaskInfo$Builder`(taskId, `TaskInfo$OneOffInfo`(window))
            builder.mRequiresCharging = true
            builder.mExtras = extras
            builder.mUpdateCurrent = true
            builder.mIsPersisted = true
            return TaskInfo(builder)
        }

        /**
         * Main-thread handler shared by all instances; the callback posts rescheduling onto it.
         */
        val uiHandler: Handler = Handler(Looper.getMainLooper())
    }
}
