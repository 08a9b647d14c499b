/*
 * Implements the abstract Room database. It creates each DAO lazily, supplies the schema
 * migrations, and registers the dialog_entity and history_entity tables for change tracking and
 * clearing. Each accessor returns one cached DAO per database object.
 */
package com.yandex.alice.history.core.storage

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.yandex.alice.storage.MigrationWithoutSql

import com.yandex.alice.history.core.storage.dao.DialogDao_Impl
import com.yandex.alice.history.storage.dao.HistoryDao_Impl
import com.yandex.quark.notes.sync.internal.storage.NoteDatabaseOpenDelegate

import kotlin.reflect.KClass

internal class AliceDatabase_Impl : AliceDatabase() {
  /**
   * The DAO is created on first access and then reused, so each database object holds at most one
   * dialog DAO.
   */
  private val _dialogDao: Lazy<DialogDao_Impl> = lazy {
    DialogDao_Impl(this)
  }

  private val _historyDao: Lazy<HistoryDao_Impl> = lazy {
    HistoryDao_Impl(this)
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val migrations = ArrayList<Migration>()
    // The steps 1→2, 2→3 and 3→4 chain together, so a version-1 database reaches version 4 by
    // applying all three in order.
    migrations.add(MigrationWithoutSql("history", 1, 2))
    migrations.add(MigrationWithoutSql("history", 2, 3))
    migrations.add(MigrationWithoutSql("history", 3, 4))
    return migrations
  }

  /**
   * Observers of these two table names are notified when writes touch them, so the names must
   * match the tables the DAOs use.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "dialog_entity", "history_entity")

  public override fun createOpenDelegate(): RoomOpenDelegateMarker =
      NoteDatabaseOpenDelegate(this)

  /**
   * Empties both tracked tables; the false argument tells performClear there are no foreign keys
   * to handle.
   */
  override fun clearAllTables() {
    super.performClear(false, "dialog_entity", "history_entity")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    typeConvertersMap.put(DialogDao_Impl::class, emptyList())
    typeConvertersMap.put(HistoryDao_Impl::class, emptyList())
    return typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return autoMigrationSpecsSet
  }

  override fun dialogs(): DialogDao_Impl = _dialogDao.value

  override fun histories(): HistoryDao_Impl = _historyDao.value
}
