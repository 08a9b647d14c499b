/*
 * Concrete Room database for the local chats store. It creates the DAO lazily, once per instance,
 * and tracks invalidation for the single table yazeka_local_chats. It declares no type converters,
 * auto-migration specs or auto-migrations. Opening the database is handed to
 * NoteDatabaseOpenDelegate, and dao() returns the one cached DAO instance.
 */
package com.yandex.yazeka.chats.data.datasource.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.yandex.quark.notes.sync.internal.storage.NoteDatabaseOpenDelegate
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "ClassName")
internal class ChatsFromLocalDataSourceDb_Impl : ChatsFromLocalDataSourceDb() {
  /**
   * SYNCHRONIZED mode means concurrent callers of dao() all get the same DAO, and that DAO is
   * created at most once.
   */
  private val _chatsFromLocalDataSourceDao: Lazy<ChatsFromLocalDataSourceDao_Impl> =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ChatsFromLocalDataSourceDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker = NoteDatabaseOpenDelegate(this)

  override fun createInvalidationTracker(): InvalidationTracker {
    // These maps stay empty because the table has no shadow tables and no views depend on it.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "yazeka_local_chats")
  }

  public override fun clearAllTables() {
    // This clears only the yazeka_local_chats table. The false argument tells Room that no
    // foreign-key handling is needed.
    super.performClear(false, "yazeka_local_chats")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>,
        List<KClass<*>>>()
    // The DAO class is registered with an empty list, so it needs no type converters.
    _typeConvertersMap.put(ChatsFromLocalDataSourceDao_Impl::class,
        emptyList<KClass<*>>())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun dao(): ChatsFromLocalDataSourceDao_Impl = _chatsFromLocalDataSourceDao.value
}
