/*
 * Runs the scheduled reminder job. It passes the start_type extra to the RemindersController on a
 * main-thread coroutine and reports the job finished once that call returns.
 */
package com.yandex.alice.reminders.notifications

import android.app.job.JobParameters
import android.app.job.JobService
import com.yandex.alice.reminders.controller.RemindersController
import com.yandex.alice.reminders.di.RemindersComponent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RemindersService : JobService() {

    val serviceScope = MainScope()

    /**
     * Looked up from RemindersComponent on every access rather than stored.
     */
    private val controller: RemindersController
        get() = RemindersComponent.get(applicationContext).cacheRemindersController()

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        serviceScope.launch {
            controller.handleJobStart(jobParameters.extras.getString("start_type"))
            // Passing false asks JobScheduler not to reschedule.
            jobFinished(jobParameters, false)
        }
        // True while the scope is not cancelled, which tells JobScheduler the work continues after
        // this method returns.
        return serviceScope.isActive
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        // Cancels a running handleJobStart; returning false means no retry.
        serviceScope.cancel()
        return false
    }

}
