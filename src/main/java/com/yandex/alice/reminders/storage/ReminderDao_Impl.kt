package com.yandex.alice.reminders.storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.yandex.alice.reminders.data.Reminder
import com.yandex.contacts.storage.MultiEntityInsertAdapter
import kotlinx.coroutines.flow.Flow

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

  /** Inserts or replaces the reminder; returns the row id, -1 when nothing was written. */
  public suspend fun insert(reminder: Reminder): Long =
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfReminder.insertAndReturnId(_connection, reminder)
    }

  public suspend fun getAll(): List<Reminder> =
    performSuspending(__db, true, false) { _connection ->
      readByGuids(_connection, "SELECT * FROM `Reminder` ORDER BY `time`", emptyList())
    }

  /** Reminders whose time is at or before [time] (milliseconds, bound as its decimal text). */
  public suspend fun getUntil(time: Long): List<Reminder> =
    performSuspending(__db, true, false) { _connection ->
      readByGuids(_connection, "SELECT * FROM `Reminder` WHERE `time` <= ? ORDER BY `time`", listOf(time.toString()))
    }

  /** The [limit] nearest reminders, emitted again whenever the table changes. */
  public fun observeNearest(limit: Int): Flow<List<Reminder>> =
    createFlow(__db, false, arrayOf("Reminder")) { _connection ->
      readByGuids(_connection, "SELECT * FROM `Reminder` ORDER BY `time` LIMIT ?", listOf(limit.toString()))
    }

  /** Reads the rows of [sql], its placeholders bound in order to [args] as text. */
  @Suppress("UNCHECKED_CAST")
  public fun readByGuids(connection: SQLiteConnection, sql: String, args: List<String>): List<Reminder> =
    ReminderDaoFunction(sql, args, this).invoke(connection) as List<Reminder>
}
