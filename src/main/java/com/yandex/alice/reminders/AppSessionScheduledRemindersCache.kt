package com.yandex.alice.reminders

import com.yandex.alice.reminders.data.Reminder
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Keeps information of scheduled during current session in memory. Lifetime is limited to app.
 * In other words, on each app process recreation reminders will be cleared.
 * */
class AppSessionScheduledRemindersCache {

    /**
     * Concurrent queue, so reminders can be added and removed from different threads. Entries with
     * the same guid are not merged.
     */
    val reminders: ConcurrentLinkedQueue<Reminder> = ConcurrentLinkedQueue()

    fun remove(reminder: Reminder) {
        // Only the first reminder with the same guid is removed
        reminders.remove(reminders.find { it.guid == reminder.guid })
    }
}
