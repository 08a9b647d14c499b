package com.yandex.alice.reminders.storage

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.yandex.alice.reminders.data.Reminder
import com.yandex.contacts.storage.MultiEntityInsertAdapter

public class ReminderDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfReminder: MultiEntityInsertAdapter

  public val __deleteAdapterOfReminder: EntityUpdateAdapter
  init {
    this.__db = __db
    this.__insertAdapterOfReminder = MultiEntityInsertAdapter(3)
    this.__deleteAdapterOfReminder = EntityUpdateAdapter(0)
  }

  /**
   * Runs inside a write transaction. Each reminder binds only its id, so its other fields do not
   * affect which rows are deleted.
   */
  public suspend fun delete(reminders: List<Reminder>) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfReminder.handleMultiple(_connection, reminders)
    }
  }
}
