package com.yandex.alice.reminders.storage

import com.yandex.alice.reminders.data.Reminder
import kotlinx.coroutines.flow.Flow
import ru.rustore.sdk.pushclient.coroutines.SwitchingSuspendLambda

/** The reminders' table as [com.yandex.alice.reminders.controller.RemindersController] uses it. */
class ReminderStorage(@JvmField val database: ReminderDatabase) {

    private val dao: ReminderDao_Impl
        get() = database.reminderDao()

    /** Stores the reminder (a stored one with the same key is replaced). */
    suspend fun add(reminder: Reminder): Boolean = dao.insert(reminder) != -1L

    suspend fun getAll(): List<Reminder> = dao.getAll()

    /** Removes the reminders with the given guids and returns those that were stored. */
    @Suppress("UNCHECKED_CAST")
    suspend fun removeAllWith(guids: List<String>): List<Reminder> =
        SwitchingSuspendLambda(8, null, this, guids).invoke() as List<Reminder>

    /** Removes every reminder and returns them. */
    suspend fun removeAll(): List<Reminder> = remove(dao.getAll())

    /** Removes the reminders whose time has come and returns them. */
    suspend fun removeExpired(): List<Reminder> = remove(dao.getUntil(System.currentTimeMillis()))

    fun observeIn(limit: Int): Flow<List<Reminder>> = dao.observeNearest(limit)

    private suspend fun remove(reminders: List<Reminder>): List<Reminder> {
        if (reminders.isNotEmpty()) {
            dao.delete(reminders)
        }
        return reminders
    }
}
