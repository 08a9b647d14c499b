/*
 * Receives a broadcast and, only if the reminders preference flag is set, schedules a job for
 * RemindersService whose extras record which kind of broadcast started it.
 */
package com.yandex.alice.reminders.notifications

import android.app.AlarmManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import com.yandex.browser.ComponentsUsage

class RemindersBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        ComponentsUsage.setComponentsUsed()

        // A missing flag reads as false, so no job is scheduled until the flag has been written as
        // true.
        if (!context.applicationContext.getSharedPreferences("reminders_preferences", Context.MODE_PRIVATE)
            .getBoolean("has_reminders", false)
        ) {
            return
        }

        // Any action other than boot or the permission change, including a null action, is treated
        // as "alarm".
        val type = when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> "boot"
            AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED -> "permission"
            else -> "alarm"
        }

        // Job id 2323 is fixed, so scheduling again replaces a pending job rather than queuing a
        // second one; the override deadline makes it run within 10 seconds.
        val jobInfo = JobInfo.Builder(2323, ComponentName(context, RemindersService::class.java))
            .setOverrideDeadline(10_000)
            .setExtras(PersistableBundle().apply { putString("start_type", type) })
            .build()
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        jobScheduler.schedule(jobInfo)
    }
}
