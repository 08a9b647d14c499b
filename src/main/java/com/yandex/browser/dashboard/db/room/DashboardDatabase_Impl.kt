/*
 * Implements DashboardDatabase for Room by building the open delegate, the invalidation tracker
 * over the six dashboard tables, the automatic migrations from version 11 to 17 and lazily created
 * DAOs. Room calls the create and get methods while it builds and opens the database, and callers
 * then reach tables through the DAO accessors. The same six table names appear in the tracker and
 * in clearAllTables, so adding a table means updating both lists.
 */
package com.yandex.browser.dashboard.db.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import com.yandex.browser.dashboard.db.room.alias.AliasPatternsDao_Impl
import com.yandex.browser.dashboard.db.room.cross.DashboardCrossTableDao_Impl
import com.yandex.browser.dashboard.db.room.host.DashboardHostDao_Impl
import com.yandex.browser.dashboard.db.room.icon.DashboardIconDao_Impl
import com.yandex.browser.dashboard.db.room.node.DashboardNodeDao_Impl
import com.yandex.browser.dashboard.db.room.url.DashboardUrlDao_Impl

import kotlin.reflect.KClass

public class DashboardDatabase_Impl : DashboardDatabase() {
  /**
   * Each DAO is made on first access and reused afterwards; lazy's default mode synchronizes, so
   * concurrent first calls still get one instance.
   */
  private val _dashboardNodeDao: Lazy<DashboardNodeDao_Impl> = lazy {
    DashboardNodeDao_Impl(this)
  }

  private val _dashboardHostDao: Lazy<DashboardHostDao_Impl> = lazy {
    DashboardHostDao_Impl(this)
  }

  private val _dashboardUrlDao: Lazy<DashboardUrlDao_Impl> = lazy {
    DashboardUrlDao_Impl(this)
  }

  private val _dashboardIconDao: Lazy<DashboardIconDao_Impl> = lazy {
    DashboardIconDao_Impl(this)
  }

  private val _dashboardCrossTableDao: Lazy<DashboardCrossTableDao_Impl> = lazy {
    DashboardCrossTableDao_Impl(this)
  }

  private val _aliasPatternsDao: Lazy<AliasPatternsDao_Impl> = lazy { AliasPatternsDao_Impl(this)
      
   }

  /**
   * Room uses the returned delegate when it opens the database; here it is
   * DashboardDatabaseOpenDelegate bound to this instance.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegateMarker = DashboardDatabaseOpenDelegate(this)
      

  /**
   * Empty shadow-table and view maps mean changes are tracked only on these six real tables, by
   * name; a table left out of this list sends no change notices to observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(
        this,
        _shadowTablesMap,
        _viewTables,
        "nodes_data",
        "hosts_data",
        "urls_data",
        "icons_data",
        "top_visit_site",
        "alias_patterns",
    )
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // The steps run one after another from 11 to 17, continuing where the manual list in
    // DashboardDatabase stops, so together they span versions 1 to 17.
    val migrations: MutableList<Migration> = mutableListOf()
    migrations.add(DashboardDatabase_AutoMigration_11_12_Impl())
    migrations.add(DashboardDatabase_AutoMigration_12_13_Impl())
    migrations.add(DashboardDatabase_AutoMigration_13_14_Impl())
    migrations.add(DashboardDatabase_AutoMigration_14_15_Impl())
    migrations.add(DashboardDatabase_AutoMigration_15_16_Impl())
    migrations.add(DashboardDatabase_AutoMigration_16_17_Impl())
    return migrations
  }

  /**
   * Every listed class maps to an empty list, meaning none of these DAOs or DashboardDbUtils needs
   * a type converter.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DashboardNodeDao_Impl::class, emptyList())
    _typeConvertersMap.put(DashboardHostDao_Impl::class, emptyList())
    _typeConvertersMap.put(DashboardUrlDao_Impl::class, emptyList())
    _typeConvertersMap.put(DashboardIconDao_Impl::class, emptyList())
    _typeConvertersMap.put(DashboardCrossTableDao_Impl::class,
        emptyList())
    _typeConvertersMap.put(DashboardDbUtils::class, emptyList())
    _typeConvertersMap.put(AliasPatternsDao_Impl::class,
        emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto migration here takes a spec, so the set is empty and the specs map passed to
   * createAutoMigrations is not read.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The false flag tells Room there are no foreign keys to handle while it deletes rows from the
   * listed tables.
   */
  public override fun clearAllTables() {
    super.performClear(false, "nodes_data", "hosts_data", "urls_data", "icons_data",
        "top_visit_site", "alias_patterns")
  }

  /**
   * Reading value runs the lazy construction on the first call only.
   */
  public override fun nodes(): DashboardNodeDao_Impl = _dashboardNodeDao.value

  public override fun hosts(): DashboardHostDao_Impl = _dashboardHostDao.value

  public override fun urls(): DashboardUrlDao_Impl = _dashboardUrlDao.value

  public override fun icons(): DashboardIconDao_Impl = _dashboardIconDao.value

  public override fun cross(): DashboardCrossTableDao_Impl = _dashboardCrossTableDao.value

  public override fun aliasPatterns(): AliasPatternsDao_Impl = _aliasPatternsDao.value
}
