package com.yandex.browser.session.session2.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.yandex.browser.session.group.TabGroupDao_Impl
import com.yandex.browser.session.group.TabGroupTypeConverters
import com.yandex.browser.session.session2.db.migrations.From24To25
import com.yandex.browser.session.tab.db.TabDao_Impl
import com.yandex.browser.session.tab.db.TabTypeConverters
import com.yandex.browser.session.tab.db.TabUuidConverters
import kotlin.reflect.KClass

/**
 * Binds five tables (tab, session, tab_group, tab_group_home, tab_group_index) to their entities
 * and DAOs.
 */
internal class SessionDatabase_Impl : SessionDatabase() {
  /**
   * Each DAO is built on first use and reused for the life of this database instance. Kotlin's
   * default lazy mode makes that first creation thread-safe.
   */
  private val _tabGroupDao = lazy {
    TabGroupDao_Impl(this)
  }

  private val _tabDao = lazy {
    TabDao_Impl(this)
  }

  /**
   * 37 is the schema version. The first hash must equal the one written into room_master_table in
   * createAllTables, or Room rejects the stored schema on open.
   */
  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    val _openDelegate = object : RoomOpenDelegate(37, "b86c2ac38dc1f88f7821f9dbd8cc88c6",
        "76cac2b100297ed7864e89d35c43743b") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Tab order is a linked list through the self-referencing previous/next columns. Deleting
        // a tab nulls the links that point at it instead of deleting its neighbours. Deleting a
        // group removes all of its tabs through CASCADE.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tab` (`id` TEXT NOT NULL, `parent` TEXT, `previous` TEXT, `next` TEXT, `timeCreated` INTEGER NOT NULL, `data` TEXT, `groupId` INTEGER NOT NULL, `applicationId` TEXT, `accessOrder` INTEGER, `folderId` TEXT, `syncId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent`) REFERENCES `tab`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`previous`) REFERENCES `tab`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`next`) REFERENCES `tab`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`groupId`) REFERENCES `tab_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Each foreign-key column gets its own index, so the SET NULL and CASCADE lookups on
        // delete do not scan the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tab_parent` ON `tab` (`parent`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tab_previous` ON `tab` (`previous`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tab_next` ON `tab` (`next`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tab_groupId` ON `tab` (`groupId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `session` (`activeTabId` TEXT NOT NULL, PRIMARY KEY(`activeTabId`), FOREIGN KEY(`activeTabId`) REFERENCES `tab`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_session_activeTabId` ON `session` (`activeTabId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tab_group` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tab_group_home` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `tab_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The primary key is position, not id, so each position holds at most one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tab_group_index` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`position`), FOREIGN KEY(`id`) REFERENCES `tab_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tab_group_index_id` ON `tab_group_index` (`id`)")
        // This holds a single row whose identity_hash must match the hash given to
        // RoomOpenDelegate. Changing only one of them makes every open fail.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b86c2ac38dc1f88f7821f9dbd8cc88c6')")
      }

      // Only entity tables are dropped. room_master_table stays in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `tab`")
        connection.execSQL("DROP TABLE IF EXISTS `session`")
        connection.execSQL("DROP TABLE IF EXISTS `tab_group`")
        connection.execSQL("DROP TABLE IF EXISTS `tab_group_home`")
        connection.execSQL("DROP TABLE IF EXISTS `tab_group_index`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Starts change tracking for the tables listed in createInvalidationTracker, so observers
        // hear about writes made through this connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes FTS sync triggers before migrations run. No table in this schema is FTS.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares each table's live columns, foreign keys and indices with the expected shape and
      // stops at the first mismatch. The message carries both descriptions. Column arguments are
      // name, type, notNull, primary-key position (1 for the first key column, 0 when outside the
      // key) and default.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsTab: MutableMap<String, TableInfo.Column> = HashMap()
        _columnsTab.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("parent", TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("previous", TableInfo.Column("previous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("next", TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("timeCreated", TableInfo.Column("timeCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("data", TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("groupId", TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("applicationId", TableInfo.Column("applicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("accessOrder", TableInfo.Column("accessOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("folderId", TableInfo.Column("folderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("syncId", TableInfo.Column("syncId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTab: MutableSet<TableInfo.ForeignKey> = HashSet()
        _foreignKeysTab.add(TableInfo.ForeignKey("tab", "SET NULL", "NO ACTION", listOf("parent"), listOf("id")))
        _foreignKeysTab.add(TableInfo.ForeignKey("tab", "SET NULL", "NO ACTION", listOf("previous"), listOf("id")))
        _foreignKeysTab.add(TableInfo.ForeignKey("tab", "SET NULL", "NO ACTION", listOf("next"), listOf("id")))
        _foreignKeysTab.add(TableInfo.ForeignKey("tab_group", "CASCADE", "NO ACTION", listOf("groupId"), listOf("id")))
        val _indicesTab: MutableSet<TableInfo.Index> = HashSet()
        _indicesTab.add(TableInfo.Index("index_tab_parent", false, listOf("parent"), listOf("ASC")))
        _indicesTab.add(TableInfo.Index("index_tab_previous", false, listOf("previous"), listOf("ASC")))
        _indicesTab.add(TableInfo.Index("index_tab_next", false, listOf("next"), listOf("ASC")))
        _indicesTab.add(TableInfo.Index("index_tab_groupId", false, listOf("groupId"), listOf("ASC")))
        val _infoTab: TableInfo = TableInfo("tab", _columnsTab, _foreignKeysTab, _indicesTab)
        val _existingTab: TableInfo = read(connection, "tab")
        // A mismatch fails the open. Any change to TabEntity needs a version bump and a migration
        // that produces exactly this shape.
        if (!_infoTab.equals(_existingTab)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tab(com.yandex.browser.session.tab.db.TabEntity).
              | Expected:
              |""".trimMargin() + _infoTab + """
              |
              | Found:
              |""".trimMargin() + _existingTab)
        }
        val _columnsSession: MutableMap<String, TableInfo.Column> = HashMap()
        _columnsSession.put("activeTabId", TableInfo.Column("activeTabId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSession: MutableSet<TableInfo.ForeignKey> = HashSet()
        _foreignKeysSession.add(TableInfo.ForeignKey("tab", "SET NULL", "NO ACTION", listOf("activeTabId"), listOf("id")))
        val _indicesSession: MutableSet<TableInfo.Index> = HashSet()
        _indicesSession.add(TableInfo.Index("index_session_activeTabId", false, listOf("activeTabId"), listOf("ASC")))
        val _infoSession: TableInfo = TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession)
        val _existingSession: TableInfo = read(connection, "session")
        if (!_infoSession.equals(_existingSession)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |session(com.yandex.browser.session.tab.db.TabSessionEntity).
              | Expected:
              |""".trimMargin() + _infoSession + """
              |
              | Found:
              |""".trimMargin() + _existingSession)
        }
        val _columnsTabGroup: MutableMap<String, TableInfo.Column> = HashMap()
        _columnsTabGroup.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroup.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTabGroup: MutableSet<TableInfo.ForeignKey> = HashSet()
        val _indicesTabGroup: MutableSet<TableInfo.Index> = HashSet()
        val _infoTabGroup: TableInfo = TableInfo("tab_group", _columnsTabGroup, _foreignKeysTabGroup, _indicesTabGroup)
        val _existingTabGroup: TableInfo = read(connection, "tab_group")
        if (!_infoTabGroup.equals(_existingTabGroup)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tab_group(com.yandex.browser.session.group.TabGroupEntity).
              | Expected:
              |""".trimMargin() + _infoTabGroup + """
              |
              | Found:
              |""".trimMargin() + _existingTabGroup)
        }
        val _columnsTabGroupHome: MutableMap<String, TableInfo.Column> = HashMap()
        _columnsTabGroupHome.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroupHome.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTabGroupHome: MutableSet<TableInfo.ForeignKey> = HashSet()
        _foreignKeysTabGroupHome.add(TableInfo.ForeignKey("tab_group", "CASCADE", "NO ACTION", listOf("id"), listOf("id")))
        val _indicesTabGroupHome: MutableSet<TableInfo.Index> = HashSet()
        val _infoTabGroupHome: TableInfo = TableInfo("tab_group_home", _columnsTabGroupHome, _foreignKeysTabGroupHome, _indicesTabGroupHome)
        val _existingTabGroupHome: TableInfo = read(connection, "tab_group_home")
        if (!_infoTabGroupHome.equals(_existingTabGroupHome)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tab_group_home(com.yandex.browser.session.group.TabGroupHomeEntity).
              | Expected:
              |""".trimMargin() + _infoTabGroupHome + """
              |
              | Found:
              |""".trimMargin() + _existingTabGroupHome)
        }
        val _columnsTabGroupIndex: MutableMap<String, TableInfo.Column> = HashMap()
        _columnsTabGroupIndex.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroupIndex.put("position", TableInfo.Column("position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTabGroupIndex: MutableSet<TableInfo.ForeignKey> = HashSet()
        _foreignKeysTabGroupIndex.add(TableInfo.ForeignKey("tab_group", "CASCADE", "NO ACTION", listOf("id"), listOf("id")))
        val _indicesTabGroupIndex: MutableSet<TableInfo.Index> = HashSet()
        _indicesTabGroupIndex.add(TableInfo.Index("index_tab_group_index_id", false, listOf("id"), listOf("ASC")))
        val _infoTabGroupIndex: TableInfo = TableInfo("tab_group_index", _columnsTabGroupIndex, _foreignKeysTabGroupIndex, _indicesTabGroupIndex)
        val _existingTabGroupIndex: TableInfo = read(connection, "tab_group_index")
        if (!_infoTabGroupIndex.equals(_existingTabGroupIndex)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tab_group_index(com.yandex.browser.session.group.TabGroupIndexEntity).
              | Expected:
              |""".trimMargin() + _infoTabGroupIndex + """
              |
              | Found:
              |""".trimMargin() + _existingTabGroupIndex)
        }
        // Reached only when all five tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Names must match the tables created above. A table left out here would not notify observers
    // when it changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tab", "session", "tab_group",
        "tab_group_home", "tab_group_index")
  }

  public override fun clearAllTables() {
    // true tells Room the schema has foreign keys, so their checks are deferred while the tables
    // are emptied.
    super.performClear(true, "tab", "session", "tab_group", "tab_group_home", "tab_group_index")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // These converter classes must be available to each DAO before it maps rows.
    _typeConvertersMap.put(TabGroupDao_Impl::class, listOf(TabGroupTypeConverters::class))
    _typeConvertersMap.put(TabDao_Impl::class,
        listOf(TabUuidConverters::class, TabTypeConverters::class, TabGroupTypeConverters::class))
    return _typeConvertersMap
  }

  /**
   * Empty because none of the auto-migrations below takes a spec.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs:
      Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Only 20→21 and 24→25 come from here. Opening a database at any other older version depends
    // on migrations registered elsewhere.
    _autoMigrations.add(SessionDatabase_AutoMigration_20_21_Impl())
    _autoMigrations.add(From24To25())
    return _autoMigrations
  }

  internal override fun group(): TabGroupDao_Impl = _tabGroupDao.value

  internal override fun tab(): TabDao_Impl = _tabDao.value
}
