/*
 * Room database implementation with one table, DialogItem, at schema version 1. createOpenHelper
 * wraps an OpenHelperDelegate in a RoomOpenHelper and hands it as the callback to the SQLite open
 * helper made by the configured factory. The delegate creates or drops the table and starts
 * invalidation tracking when the database opens. The invalidation tracker watches DialogItem, and
 * the DAO is created lazily once per database instance. No auto-migrations or migration specs are
 * declared.
 */
package ru.yandex.mt.translate.dialog.mode.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class DialogDataBase_Impl : DialogDataBase() {
    /**
     * Kotlin lazy is synchronized by default, so concurrent dialogDao() calls share one
     * DialogDao_Impl.
     */
    @JvmField
    val _dialogDao: Lazy<DialogDao_Impl> = lazy { DialogDao_Impl(this@DialogDataBase_Impl) }
    
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two strings are the identity hashes that RoomOpenHelper writes to a new database and
        // compares against an existing one.
        val openHelper = RoomOpenHelper(config, OpenHelperDelegate(),
            "342a3447bd6ec5266dfd8cffe93d817b", "d53db89847ca0cafbfeb41ecb7847825")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(openHelper).build()
        // The !! throws if the configuration carries no open helper factory.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }
    
    override fun createInvalidationTracker(): InvalidationTracker {
        // With no shadow tables and no views, only DialogItem is tracked.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DialogItem")
    }
    
    /**
     * Must run off the main thread. Rows are deleted inside a transaction. Afterwards a full WAL
     * checkpoint runs, and VACUUM runs only when no enclosing transaction is open, because SQLite
     * rejects VACUUM inside a transaction.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `DialogItem`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }
    
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // DialogDao_Impl is registered with an empty list of required converters.
        _typeConvertersMap.put(DialogDao_Impl::class.java, emptyList())
        return _typeConvertersMap
    }
    
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }
    
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
        return _autoMigrations
    }
    
    override fun dialogDao(): DialogDao_Impl = _dialogDao.value

    /**
     * Schema version 1: the one table, with the columns and nullability DialogDao_Impl binds.
     * RoomOpenHelper itself writes and checks the identity hash.
     */
    private inner class OpenHelperDelegate : RoomOpenHelper.Delegate(1) {
        override fun createAllTables(db: SupportSQLiteDatabase) {
            // id is the integer primary key. text and translation may be null, while both language
            // columns are NOT NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `DialogItem` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, " +
                "`text` TEXT, `translation` TEXT, `recognitionLang` TEXT NOT NULL, `translationLang` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`))")
        }

        override fun dropAllTables(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS `DialogItem`")
        }

        /**
         * Table creation happens in createAllTables, so no extra work is done on first creation.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {}

        /**
         * Tracking starts on every open, so changes to DialogItem reach the invalidation tracker.
         */
        override fun onOpen(db: SupportSQLiteDatabase) {
            internalInitInvalidationTracker(db)
        }
    }
}
