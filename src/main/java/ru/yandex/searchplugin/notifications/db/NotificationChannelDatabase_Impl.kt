/*
 * Implements the notification channel database on Room, with two tables, one for channels and one
 * for channel groups, and one DAO for each. The open delegate creates the tables and a master row
 * that holds the identity hash. On every open it compares the expected layout of both tables with
 * what SQLite reports, and it rejects the database on any difference. The DAOs are built lazily on
 * first access and then reused, and the invalidation tracker and clearAllTables cover the same two
 * tables.
 */
package ru.yandex.searchplugin.notifications.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

class NotificationChannelDatabase_Impl : NotificationChannelDatabase() {
    /**
     * Synchronized lazy: the first call to the getter builds the DAO, at most once even under
     * concurrent access, and every later call returns that instance.
     */
    val _notificationChannelDao = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NotificationChannelDao_Impl(this) }
    val _notificationChannelGroupDao = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NotificationChannelGroupDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        // Schema version 1; both hash arguments are the same value that createAllTables writes
        // into room_master_table.
        return object : RoomOpenDelegate(1, "03e3340cca624a16466a4772a1cc6582", "03e3340cca624a16466a4772a1cc6582") {

            override fun createAllTables(db: SQLiteConnection) {
                // Channel rows are keyed by the text id. The three boolean settings are INTEGER
                // NOT NULL, while description, importance, group_id and sound may be NULL.
                // group_id has no foreign key to the group table, so the database does not tie
                // channels to groups.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_channel_entities` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `importance` TEXT, `show_badge` INTEGER NOT NULL, `enabled_vibration` INTEGER NOT NULL, `enable_lights` INTEGER NOT NULL, `group_id` TEXT, `sound` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_channel_group_entities` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single master row with a fixed id, overwritten rather
                // than duplicated.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03e3340cca624a16466a4772a1cc6582')")
            }

            /**
             * Only the two entity tables are dropped; room_master_table stays.
             */
            override fun dropAllTables(db: SQLiteConnection) {
                db.execSQL("DROP TABLE IF EXISTS `notification_channel_entities`")
                db.execSQL("DROP TABLE IF EXISTS `notification_channel_group_entities`")
            }

            override fun onCreate(db: SQLiteConnection) {
            }

            /**
             * The invalidation tracker is set up on each open with the live connection; onCreate
             * and the migration hooks do nothing.
             */
            override fun onOpen(db: SQLiteConnection) {
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            /**
             * Each TableInfo.Column gives the name, the SQL type, whether it is NOT NULL, its
             * primary-key position (1 for id, 0 otherwise) and no default, and the expected table
             * must equal the one read from SQLite. Example: a stored channel table without the
             * sound column fails equals and returns an invalid result whose message shows the
             * expected and found layouts.
             */
            override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsNotificationChannelEntities = mutableMapOf<String, TableInfo.Column>()
                _columnsNotificationChannelEntities.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationChannelEntities.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationChannelEntities.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationChannelEntities.put("importance", TableInfo.Column("importance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationChannelEntities.put("show_badge", TableInfo.Column("show_badge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationChannelEntities.put("enabled_vibration", TableInfo.Column("enabled_vibration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationChannelEntities.put("enable_lights", TableInfo.Column("enable_lights", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationChannelEntities.put("group_id", TableInfo.Column("group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationChannelEntities.put("sound", TableInfo.Column("sound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNotificationChannelEntities = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesNotificationChannelEntities = mutableSetOf<TableInfo.Index>()
                val _infoNotificationChannelEntities = TableInfo("notification_channel_entities", _columnsNotificationChannelEntities, _foreignKeysNotificationChannelEntities, _indicesNotificationChannelEntities)
                val _existingNotificationChannelEntities = read(db, "notification_channel_entities")
                if (!_infoNotificationChannelEntities.equals(_existingNotificationChannelEntities)) {
                    return RoomOpenDelegate.ValidationResult(false, """
    |notification_channel_entities(ru.yandex.searchplugin.notifications.db.entity.NotificationChannelEntity).
    | Expected:
    |""".trimMargin() + _infoNotificationChannelEntities + """
    |
    | Found:
    |""".trimMargin() + _existingNotificationChannelEntities)
                }
                // The group table is checked only after the channel table passes; the first
                // mismatch returns at once.
                val _columnsNotificationChannelGroupEntities = mutableMapOf<String, TableInfo.Column>()
                _columnsNotificationChannelGroupEntities.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationChannelGroupEntities.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationChannelGroupEntities.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNotificationChannelGroupEntities = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesNotificationChannelGroupEntities = mutableSetOf<TableInfo.Index>()
                val _infoNotificationChannelGroupEntities = TableInfo("notification_channel_group_entities", _columnsNotificationChannelGroupEntities, _foreignKeysNotificationChannelGroupEntities, _indicesNotificationChannelGroupEntities)
                val _existingNotificationChannelGroupEntities = read(db, "notification_channel_group_entities")
                if (!_infoNotificationChannelGroupEntities.equals(_existingNotificationChannelGroupEntities)) {
                    return RoomOpenDelegate.ValidationResult(false, """
    |notification_channel_group_entities(ru.yandex.searchplugin.notifications.db.entity.NotificationChannelGroupEntity).
    | Expected:
    |""".trimMargin() + _infoNotificationChannelGroupEntities + """
    |
    | Found:
    |""".trimMargin() + _existingNotificationChannelGroupEntities)
                }
                // Both tables matched, so validation succeeds with no message.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }

    }

    /**
     * The first access through either getter creates that DAO.
     */
    override val notificationChannelDao: NotificationChannelDao_Impl
        get() = _notificationChannelDao.value

    override val notificationChannelGroupDao: NotificationChannelGroupDao_Impl
        get() = _notificationChannelGroupDao.value

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, MutableSet<String>>()
        // There are no shadow tables or views; observers are notified of changes to the two entity
        // tables.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "notification_channel_entities", "notification_channel_group_entities")
    }

    override fun clearAllTables() {
        // Empties both entity tables, the same set the tracker watches.
        performClear(true, "notification_channel_entities", "notification_channel_group_entities")
    }

    /**
     * Neither DAO declares type converters, and no auto migrations or specs are registered.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(NotificationChannelDao_Impl::class to listOf(), NotificationChannelGroupDao_Impl::class to listOf())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()
}
