/*
 * Supplies the concrete Room database. It creates the DAO lazily, tracks and clears only the
 * Reminder table, and adds the 2 to 3 step as an automatic migration. Opening is delegated to
 * NoteDatabaseOpenDelegate.
 */
package com.yandex.alice.reminders.storage

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.yandex.alice.storage.MigrationWithoutSql
import com.yandex.quark.notes.sync.internal.storage.NoteDatabaseOpenDelegate
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
public class ReminderDatabase_Impl : ReminderDatabase() {
  /**
   * Lazy, so one ReminderDao_Impl is built on the first reminderDao call and then reused.
   */
  public val _reminderDao: Lazy<ReminderDao_Impl> = lazy {
    ReminderDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    return NoteDatabaseOpenDelegate(this)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
    // No shadow tables or views are involved; only changes to Reminder invalidate observers such
    // as observeNearest.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Reminder")
  }

  public override fun clearAllTables() {
    // false tells performClear there are no foreign keys to handle while emptying Reminder.
    performClear(false, "Reminder")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>,
      List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = LinkedHashMap()
    _typeConvertersMap.put(ReminderDao_Impl::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>>
      {
    // Empty: no AutoMigrationSpec classes are required.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrationList: MutableList<Migration> = mutableListOf()
    _autoMigrationList.add(MigrationWithoutSql("reminders", 2, 3))
    return _autoMigrationList
  }

  public override fun reminderDao(): ReminderDao_Impl {
    return _reminderDao.value
  }
}
