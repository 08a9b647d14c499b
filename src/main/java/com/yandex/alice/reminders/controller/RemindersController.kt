package com.yandex.alice.reminders.controller

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import com.yandex.alice.permission.hasScheduleExactAlarmsPermission
import com.yandex.alice.reminders.AppSessionScheduledRemindersCache
import com.yandex.alice.reminders.data.Reminder
import com.yandex.alice.reminders.notifications.NotificationsSender
import com.yandex.alice.reminders.notifications.RemindersBroadcastReceiver
import com.yandex.alice.reminders.reporting.RemindersReporter
import com.yandex.alice.reminders.storage.ReminderStorage
import com.yandex.alicekit.core.utils.Clock
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the storage, the alarm manager and the session cache in step. Each reminder's alarm is a
 * PendingIntent keyed by request code reminder.id and action reminder.guid.
 */
class RemindersController(
    private val storage: ReminderStorage,
    clock: Clock,
    private val alarmScheduler: AlarmScheduler,
    private val notificationsSender: NotificationsSender,
    private val scheduledRemindersCache: AppSessionScheduledRemindersCache,
    private val reporter: RemindersReporter
) {

    /**
     * Removes [ids] from [ReminderStorage] and cancels corresponding alarms
     * @return true if at least one alarm and [ReminderStorage]'s record were canceled
     * false otherwise
     */
    suspend fun cancel(ids: ArrayList<String>): Boolean {
        val reporter = this@RemindersController.reporter.reporter
        val reminders = storage.removeAllWith(ids)
        if (reminders.isNotEmpty()) {
            reminders.forEach { reminder ->
                val alarmCancelIntent = Intent(alarmScheduler.context, RemindersBroadcastReceiver::class.java)
                    .setAction(reminder.guid)
                // The cancel only matches the scheduled alarm if the request code, target
                // component and action are the same as when it was scheduled.
                val pendingIntent = PendingIntent.getBroadcast(
                    alarmScheduler.context,
                    reminder.id,
                    alarmCancelIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                alarmScheduler.alarmManager.cancel(pendingIntent)
                scheduledRemindersCache.remove(reminder)
            }
            // The report carries every requested id, including ids that matched nothing in
            // storage.
            reporter.reportEvent("alice_reminders_cancel_success", mapOf("id" to ids))
        } else {
            reporter.reportEvent("alice_reminders_cancel_fail", mapOf("id" to ids))
        }
        // True when at least one id matched, even if other ids did not.
        return reminders.isNotEmpty()
    }

    /**
     * Removes everything from [ReminderStorage] and cancels corresponding alarms
     * @return always true
     */
    suspend fun cancelAll(): Boolean {
        val reminders = storage.removeAll()
        reminders.forEach { reminder ->
            val alarmCancelIntent = Intent(alarmScheduler.context, RemindersBroadcastReceiver::class.java)
                .setAction(reminder.guid)
            val pendingIntent = PendingIntent.getBroadcast(
                alarmScheduler.context,
                reminder.id,
                alarmCancelIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmScheduler.alarmManager.cancel(pendingIntent)
        }
        // The session cache is cleared even when storage held nothing.
        scheduledRemindersCache.reminders.clear()
        reporter.reporter.reportEvent("alice_reminders_cancel_success", mapOf("id" to "all"))
        return true
    }

    /**
     * Reminders' observable [Flow]
     * @param limit the nearest [limit] reminders will be emitted in one batch
     * */
    fun observeNearest(limit: Int): Flow<List<Reminder>> =
        storage.observeIn(limit)

    /**
     * Stores reminder and schedules exact alarm
     * @return true if alarm and [ReminderStorage]'s record were successfully added
     * false otherwise, e.g. if reminder's time is before current time
     */
    suspend fun schedule(reminder: Reminder): Boolean {
        val alarmScheduler = alarmScheduler
        val alarmManager = alarmScheduler.alarmManager
        val reporter = reporter.reporter
        // A time equal to or before now is rejected. Without the exact alarm permission nothing is
        // stored or cached.
        if (reminder.time <= System.currentTimeMillis() || !alarmManager.hasScheduleExactAlarmsPermission()) {
            reporter.reportEvent("alice_reminders_schedule_fail", mapOf("id" to reminder.guid))
            return false
        } else {
            // The cache entry is added before the storage write. The failure branch below removes
            // it again.
            scheduledRemindersCache.reminders.add(reminder)
            val storageResult = storage.add(reminder)
            return if (storageResult) {
                val alarmAddIntent = Intent(alarmScheduler.context, RemindersBroadcastReceiver::class.java)
                    .setAction(reminder.guid)
                val pendingIntent = PendingIntent.getBroadcast(
                    alarmScheduler.context,
                    reminder.id,
                    alarmAddIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                // RTC_WAKEUP treats reminder.time as wall-clock milliseconds and wakes the device.
                // The alarm also fires while the device is idle.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    reminder.time,
                    pendingIntent
                )
                reporter.reportEvent("alice_reminders_schedule_success", mapOf("id" to reminder.guid))
                true
            } else {
                scheduledRemindersCache.remove(reminder)
                reporter.reportEvent("alice_reminders_schedule_fail", mapOf("id" to reminder.guid))
                false
            }
        }
    }

    /**
     * Processes alarm received from alarm manager
     * Expired reminders are deleted from storage and notifications
     * with these reminders are sent
     */
    suspend fun onAlarmReceived() {
        // Every expired reminder is handled, not only the one whose alarm fired. One alarm can
        // therefore produce several notifications.
        val expiredReminders = storage.removeExpired()
        reporter.reporter.reportEvent("alice_reminders_alarm_received", mapOf("expired_ids" to expiredReminders.map { it.guid }))
        expiredReminders.forEach { reminder ->
            scheduledRemindersCache.remove(reminder)
            notificationsSender.send(reminder)
        }
    }

    /**
     * Processes device boot completed broadcast
     * All expired reminders are sent and removed from the storage
     * Alarms per remaining reminders are scheduled in the alarm manager
     */
    suspend fun onDeviceBoot() {
        val alarmScheduler = alarmScheduler
        val alarmManager = alarmScheduler.alarmManager
        // Expired reminders are removed before getAll, so the remaining list holds only future
        // reminders. Registered alarms do not survive a reboot, so they are set again here.
        val expiredReminders = storage.removeExpired()
        val remainingReminders = storage.getAll()
        reporter.reporter.reportEvent("alice_reminders_device_boot", mapOf(
            "expired_ids" to expiredReminders.map { it.guid },
            "remaining_ids" to remainingReminders.map { it.guid }
        ))
        // Reminders whose time passed while the device was off are delivered now, late.
        expiredReminders.forEach { reminder ->
            scheduledRemindersCache.remove(reminder)
            notificationsSender.send(reminder)
        }
        // Without the permission, remaining reminders stay in storage but have no alarm until
        // onScheduleAlarmPermissionGranted runs.
        if (alarmManager.hasScheduleExactAlarmsPermission()) {
            remainingReminders.forEach { reminder ->
                val intent = Intent(alarmScheduler.context, RemindersBroadcastReceiver::class.java).setAction(reminder.guid)
                val pendingIntent = PendingIntent.getBroadcast(
                    alarmScheduler.context,
                    reminder.id,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminder.time, pendingIntent)
            }
        }
    }

    /**
     * Process reminders contained within storage
     * Expired reminders are deleted from storage
     * Alarms per remaining reminders are scheduled in the alarm manager
     */
    suspend fun onScheduleAlarmPermissionGranted() {
        val alarmScheduler = alarmScheduler
        val alarmManager = alarmScheduler.alarmManager
        val expiredReminders = storage.removeExpired()
        // Unlike onDeviceBoot, expired reminders are dropped here without sending notifications.
        expiredReminders?.forEach { reminder ->
            scheduledRemindersCache.remove(reminder)
        }
        if (alarmManager.hasScheduleExactAlarmsPermission()) {
            val remainingReminders = storage.getAll()
            // Setting an alarm again with a matching PendingIntent replaces any existing one
            // rather than adding a second.
            remainingReminders.forEach { reminder ->
                val intent = Intent(alarmScheduler.context, RemindersBroadcastReceiver::class.java).setAction(reminder.guid)
                val pendingIntent = PendingIntent.getBroadcast(
                    alarmScheduler.context,
                    reminder.id,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminder.time, pendingIntent)
            }
        }
    }

    /** [cancel] for the directive handlers: an error it throws becomes a failed [Result]. */
    suspend fun cancelRemindersByIds(ids: ArrayList<String>): Result<Boolean> = runCatching { cancel(ids) }

    /** [cancelAll] for the directive handlers: an error it throws becomes a failed [Result]. */
    suspend fun cancelAllReminders(): Result<Boolean> = runCatching { cancelAll() }

    /** [schedule] for the directive handlers: an error it throws becomes a failed [Result]. */
    suspend fun createReminder(reminder: Reminder): Result<Boolean> = runCatching { schedule(reminder) }

    /** Cancels the reminders that the server reports cancelled. */
    suspend fun cancelRemindersByRemindersId(ids: ArrayList<String>): Boolean = cancel(ids)

    /** Cancels every reminder when the server reports them all cancelled. */
    suspend fun cancelAllNotifications(): Boolean = cancelAll()

    /**
     * Runs the job that [RemindersBroadcastReceiver] scheduled, by the start type it put in the
     * job's extras: "boot", "permission" or "alarm".
     */
    suspend fun handleJobStart(startType: String?) {
        when (startType) {
            "boot" -> onDeviceBoot()
            "permission" -> onScheduleAlarmPermissionGranted()
            "alarm" -> onAlarmReceived()
        }
    }
}
