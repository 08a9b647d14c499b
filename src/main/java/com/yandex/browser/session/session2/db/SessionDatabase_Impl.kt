/*
 * Implements the session database on top of Room. It supplies the SQL that creates and drops five
 * tables: tabs, the active-tab session row, tab groups, and each group's home and index rows. On
 * open it checks that the file's columns, keys and indices match the expected layout, and it lists
 * the tables, converters and automatic migrations Room needs. Room calls createOpenDelegate when
 * opening the file: createAllTables runs for a new database, migrations run before validation for
 * an older one, and onOpen switches foreign keys on for every connection. The two DAOs are built
 * lazily on first request and share this database object.
 */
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

internal class SessionDatabase_Impl : SessionDatabase() {
  /**
   * Both DAOs are built on first use and then reused, so every call to group() or tab() on this
   * database returns the same object, which runs its queries through this database.
   */
  private val _tabGroupDao = lazy {
    TabGroupDao_Impl(this)
  }

  private val _tabDao = lazy {
    TabDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // The first argument is the schema version, 37. The first hash is also written into
    // room_master_table by createAllTables, and an existing file whose stored hash matches neither
    // string is rejected on open.
    val _openDelegate = object : RoomOpenDelegate(37, "b86c2ac38dc1f88f7821f9dbd8cc88c6",
        "765e2f33e12bd0923dd27b0c78a225fa") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Tab order is a linked list through the self-referencing previous/next columns, checked
        // only at commit so a chain can be relinked inside one transaction. Deleting a tab nulls
        // the parent links that point at it; the DAOs delete a group's tabs themselves.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tab` (`id` BLOB NOT NULL, `parent` BLOB, `previous` BLOB, `next` BLOB, `time_created` INTEGER NOT NULL, `application_id` TEXT, `access_order` INTEGER, `data` BLOB, `group_id` BLOB NOT NULL, `folder_id` BLOB, `sync_id` BLOB NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent`) REFERENCES `tab`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`previous`) REFERENCES `tab`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`next`) REFERENCES `tab`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)")
        // Each link column gets its own index, so the lookups on delete do not scan the whole
        // table; access orders are unique where set.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `unique_access_order` ON `tab` (`access_order`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tab_parent` ON `tab` (`parent`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tab_previous` ON `tab` (`previous`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tab_next` ON `tab` (`next`)")
        // Because active_tab is the primary key, a tab id can appear in at most one session row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `session` (`active_tab` BLOB NOT NULL, PRIMARY KEY(`active_tab`), FOREIGN KEY(`active_tab`) REFERENCES `tab`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_session_active_tab` ON `session` (`active_tab`)")
        // Every column except group_id and group_title has a default, so an insert that names only
        // those two still satisfies NOT NULL; group_color and both sync uuid columns default to
        // null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tab_group` (`group_id` BLOB NOT NULL, `group_title` TEXT NOT NULL, `group_color` BLOB DEFAULT NULL, `group_sync_uuid_h` INTEGER DEFAULT NULL, `group_sync_uuid_l` INTEGER DEFAULT NULL, `group_sync_version` INTEGER NOT NULL DEFAULT 0, `group_device_id` TEXT NOT NULL DEFAULT '', `group_device_type` INTEGER NOT NULL DEFAULT 0, `group_type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`group_id`))")
        // Home rows, like index rows below, hang off a group by its id and disappear with it
        // through ON DELETE CASCADE, but only while foreign keys are on (see onOpen).
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tab_group_home` (`home_group_id` BLOB NOT NULL, `device_id` TEXT NOT NULL, `device_name` TEXT NOT NULL, `device_type` INTEGER NOT NULL, `pinned_spaces` TEXT NOT NULL, `window_number` INTEGER NOT NULL, PRIMARY KEY(`home_group_id`), FOREIGN KEY(`home_group_id`) REFERENCES `tab_group`(`group_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The primary key is the group, so each group holds at most one index row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tab_group_index` (`index_group_id` BLOB NOT NULL, `dynamic_index` INTEGER NOT NULL, PRIMARY KEY(`index_group_id`), FOREIGN KEY(`index_group_id`) REFERENCES `tab_group`(`group_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The master table keeps a single row whose identity_hash equals the delegate's first
        // hash; INSERT OR REPLACE overwrites that row instead of adding a second one when the
        // tables are created again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b86c2ac38dc1f88f7821f9dbd8cc88c6')")
      }

      // Drops only the five entity tables; room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `tab`")
        connection.execSQL("DROP TABLE IF EXISTS `session`")
        connection.execSQL("DROP TABLE IF EXISTS `tab_group`")
        connection.execSQL("DROP TABLE IF EXISTS `tab_group_home`")
        connection.execSQL("DROP TABLE IF EXISTS `tab_group_index`")
      }

      // Nothing extra runs after creation; per-connection setup happens in onOpen.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text sync triggers before any migration runs; this schema has no shadow
        // tables (see createInvalidationTracker).
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares each table's expected layout with what read() finds on the connection, in the
      // order tab, session, tab_group, tab_group_home, tab_group_index. It stops at the first
      // mismatch, and a false result makes the open fail with the returned message.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsTab: MutableMap<String, TableInfo.Column> = HashMap()
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key, default
        // value and origin. Position 1 marks the single key column and 0 marks a column outside
        // the key, so only id has 1.
        _columnsTab.put("id", TableInfo.Column("id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("parent", TableInfo.Column("parent", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("previous", TableInfo.Column("previous", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("next", TableInfo.Column("next", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("time_created", TableInfo.Column("time_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Entries are looked up by name, so listing data before application_id here, unlike in the
        // CREATE statement, does not matter.
        _columnsTab.put("data", TableInfo.Column("data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("group_id", TableInfo.Column("group_id", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("application_id", TableInfo.Column("application_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("access_order", TableInfo.Column("access_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("folder_id", TableInfo.Column("folder_id", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTab.put("sync_id", TableInfo.Column("sync_id", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTab: MutableSet<TableInfo.ForeignKey> = HashSet()
        // Foreign key arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns. The DEFERRABLE timing of previous and next is not among
        // them, so it is not described here.
        _foreignKeysTab.add(TableInfo.ForeignKey("tab", "SET NULL", "NO ACTION", listOf("parent"), listOf("id")))
        _foreignKeysTab.add(TableInfo.ForeignKey("tab", "NO ACTION", "NO ACTION", listOf("previous"), listOf("id")))
        _foreignKeysTab.add(TableInfo.ForeignKey("tab", "NO ACTION", "NO ACTION", listOf("next"), listOf("id")))
        val _indicesTab: MutableSet<TableInfo.Index> = HashSet()
        // true marks the access-order index as unique; each index covers one column in ascending
        // order.
        _indicesTab.add(TableInfo.Index("unique_access_order", true, listOf("access_order"), listOf("ASC")))
        _indicesTab.add(TableInfo.Index("index_tab_parent", false, listOf("parent"), listOf("ASC")))
        _indicesTab.add(TableInfo.Index("index_tab_previous", false, listOf("previous"), listOf("ASC")))
        _indicesTab.add(TableInfo.Index("index_tab_next", false, listOf("next"), listOf("ASC")))
        val _infoTab: TableInfo = TableInfo("tab", _columnsTab, _foreignKeysTab, _indicesTab)
        // read() describes the tab table as it actually exists on this connection.
        val _existingTab: TableInfo = read(connection, "tab")
        // Any difference in columns, keys or indices returns a failure naming the entity class,
        // with trimMargin laying out the expected and found descriptions on separate lines with a
        // blank line between them.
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
        _columnsSession.put("active_tab", TableInfo.Column("active_tab", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSession: MutableSet<TableInfo.ForeignKey> = HashSet()
        _foreignKeysSession.add(TableInfo.ForeignKey("tab", "CASCADE", "NO ACTION", listOf("active_tab"), listOf("id")))
        val _indicesSession: MutableSet<TableInfo.Index> = HashSet()
        _indicesSession.add(TableInfo.Index("index_session_active_tab", false, listOf("active_tab"), listOf("ASC")))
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
        _columnsTabGroup.put("group_id", TableInfo.Column("group_id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroup.put("group_title", TableInfo.Column("group_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Defaults are compared as SQL text. tab_group declares DEFAULT NULL, so the expected
        // default is the string NULL, while tab columns without a DEFAULT clause expect null; the
        // empty-string default likewise keeps its quotes.
        _columnsTabGroup.put("group_color", TableInfo.Column("group_color", "BLOB", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroup.put("group_sync_uuid_h", TableInfo.Column("group_sync_uuid_h", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroup.put("group_sync_uuid_l", TableInfo.Column("group_sync_uuid_l", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroup.put("group_sync_version", TableInfo.Column("group_sync_version", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroup.put("group_device_id", TableInfo.Column("group_device_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroup.put("group_device_type", TableInfo.Column("group_device_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroup.put("group_type", TableInfo.Column("group_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // tab_group declares no foreign keys or indices, so both expected sets stay empty.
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
        _columnsTabGroupHome.put("home_group_id", TableInfo.Column("home_group_id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroupHome.put("device_id", TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroupHome.put("device_name", TableInfo.Column("device_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroupHome.put("device_type", TableInfo.Column("device_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroupHome.put("pinned_spaces", TableInfo.Column("pinned_spaces", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroupHome.put("window_number", TableInfo.Column("window_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTabGroupHome: MutableSet<TableInfo.ForeignKey> = HashSet()
        _foreignKeysTabGroupHome.add(TableInfo.ForeignKey("tab_group", "CASCADE", "NO ACTION", listOf("home_group_id"), listOf("group_id")))
        val _indicesTabGroupHome: MutableSet<TableInfo.Index> = HashSet()
        val _infoTabGroupHome: TableInfo = TableInfo("tab_group_home", _columnsTabGroupHome, _foreignKeysTabGroupHome, _indicesTabGroupHome)
        val _existingTabGroupHome: TableInfo = read(connection, "tab_group_home")
        if (!_infoTabGroupHome.equals(_existingTabGroupHome)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tab_group_home(com.yandex.browser.session.group.TabGroupHome).
              | Expected:
              |""".trimMargin() + _infoTabGroupHome + """
              |
              | Found:
              |""".trimMargin() + _existingTabGroupHome)
        }
        val _columnsTabGroupIndex: MutableMap<String, TableInfo.Column> = HashMap()
        _columnsTabGroupIndex.put("index_group_id", TableInfo.Column("index_group_id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabGroupIndex.put("dynamic_index", TableInfo.Column("dynamic_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTabGroupIndex: MutableSet<TableInfo.ForeignKey> = HashSet()
        _foreignKeysTabGroupIndex.add(TableInfo.ForeignKey("tab_group", "CASCADE", "NO ACTION", listOf("index_group_id"), listOf("group_id")))
        val _indicesTabGroupIndex: MutableSet<TableInfo.Index> = HashSet()
        val _infoTabGroupIndex: TableInfo = TableInfo("tab_group_index", _columnsTabGroupIndex, _foreignKeysTabGroupIndex, _indicesTabGroupIndex)
        val _existingTabGroupIndex: TableInfo = read(connection, "tab_group_index")
        if (!_infoTabGroupIndex.equals(_existingTabGroupIndex)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tab_group_index(com.yandex.browser.session.group.TabGroupIndex).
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
    // There are no full-text shadow tables or views, so both maps stay empty and only the five
    // named tables are watched for changes.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tab", "session", "tab_group",
        "tab_group_home", "tab_group_index")
  }

  public override fun clearAllTables() {
    // true states that these tables carry foreign keys, which Room takes into account when it
    // deletes the rows of all five.
    super.performClear(true, "tab", "session", "tab_group", "tab_group_home", "tab_group_index")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO is mapped to the converter classes its queries use: TabDao needs three, TabGroupDao
    // one, and both share TabGroupTypeConverters.
    _typeConvertersMap.put(TabGroupDao_Impl::class, listOf(TabGroupTypeConverters::class))
    _typeConvertersMap.put(TabDao_Impl::class,
        listOf(TabUuidConverters::class, TabTypeConverters::class, TabGroupTypeConverters::class))
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Neither automatic migration takes a spec, so the set is empty and createAutoMigrations does
    // not read its argument.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs:
      Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Only the steps from 20 to 21 and from 24 to 25 come from this list; From24To25 is
    // constructed directly, with no spec.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(SessionDatabase_AutoMigration_20_21_Impl())
    _autoMigrations.add(From24To25())
    return _autoMigrations
  }

  /**
   * Returns the lazily built DAO, the same instance on every call, as tab() does below.
   */
  internal override fun group(): TabGroupDao_Impl = _tabGroupDao.value

  internal override fun tab(): TabDao_Impl = _tabDao.value
}
