/*
 * Runs a reminders scan with first sync enabled in a main-dispatcher coroutine and reports
 * completion to the job system. onStartJob returns true because the work finishes asynchronously.
 * Any throwable from the scan, including cancellation, is caught and logged, so jobFinished is
 * still reached.
 */
package com.yandex.alice.reminders.sync

import android.app.job.JobParameters
import android.app.job.JobService
import com.yandex.android.common.logger.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class RemindersEventJob : JobService() {
    private val mainJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + mainJob)

    override fun onStartJob(params: JobParameters): Boolean {
        serviceScope.launch {
            try {
                if (Log.isEnabled()) {
                    Log.v("Reminders.RemindersEventJob scanReminders doFirstSync = true")
                }

                RemindersListController.Companion.get().scanReminders(true)
            } catch (e: Throwable) {
                if (Log.isEnabled()) {
                    Log.v("Reminders.RemindersEventJob scanReminders cancelled $e")
                }
            }

            // False tells the system that this run needs no reschedule.
            jobFinished(params, false)
        }

        return true
    }

    /**
     * Cancels the running scan; returning true asks the system to reschedule the job.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        mainJob.cancel()
        return true
    }
}
