/*
 * Tells Room how to open the accounts cache: how to create and drop its single passport_accounts
 * table, how to check an existing table column by column, and which table the invalidation tracker
 * watches. The create statement and that check are both built from the one COLUMNS list. The
 * identity hash written at creation is checked on each later open. The DAO is made once, on first
 * request.
 */
package com.yandex.auth.browser.db.internal

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.yandex.auth.browser.db.internal.account.AccountsDao
import com.yandex.auth.browser.db.internal.account.AccountsDao_Impl
import kotlin.reflect.KClass

/** The implementation Room looks up by name for PassportDatabase: its schema, and the DAO built once. */
class PassportDatabase_Impl : PassportDatabase() {
    /**
     * A synchronized lazy: threads racing on the first accountsDao call all get the same
     * AccountsDao_Impl.
     */
    private val _accountsDao = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccountsDao_Impl(this) }

    /**
     * Room compares the file's version with VERSION and runs migrations when they differ; one hash
     * serves as both identity and legacy identity.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker =
        object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
            // Runs only for a new file; the master row stores the hash that later opens are
            // checked against.
            override fun createAllTables(db: SQLiteConnection) {
                db.execSQL(CREATE_ACCOUNTS_TABLE)
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            // Drops the accounts table only; room_master_table stays.
            override fun dropAllTables(db: SQLiteConnection) {
                db.execSQL("DROP TABLE IF EXISTS `passport_accounts`")
            }

            override fun onCreate(db: SQLiteConnection) {
            }

            // Starts invalidation tracking on this connection, which lets allAccountsFlow emit
            // again after writes.
            override fun onOpen(db: SQLiteConnection) {
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            /** The table must have the columns that PassportAccountEntity maps, or opening fails. */
            override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // row_id is the only primary key column, at position 1; every other column sits at
                // position 0 with no default.
                val columns = mutableMapOf<String, TableInfo.Column>()
                columns["row_id"] = TableInfo.Column("row_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                for ((name, type, notNull) in COLUMNS) {
                    columns[name] = TableInfo.Column(name, type, notNull, 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                // The expected table has no foreign keys or indices, so one that carries an index
                // fails.
                val expected = TableInfo("passport_accounts", columns, mutableSetOf(), mutableSetOf())
                val existing = read(db, "passport_accounts")
                // The open fails on any difference in names, types, nullability or keys; the
                // message shows both tables.
                return if (expected == existing) {
                    RoomOpenDelegate.ValidationResult(true, null)
                } else {
                    RoomOpenDelegate.ValidationResult(false, "passport_accounts\n Expected:\n$expected\n Found:\n$existing")
                }
            }
        }

    override fun accountsDao(): AccountsDao = _accountsDao.value

    /**
     * Only passport_accounts is watched.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "passport_accounts")

    override fun clearAllTables() {
        performClear(true, "passport_accounts")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(AccountsDao_Impl::class to AccountsDao_Impl.getRequiredConverters())

    /**
     * No automatic migrations: upgrades come only from those added when the database is built.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = mutableListOf()

    private companion object {
        // A file stamped with another hash fails Room's identity check.
        const val IDENTITY_HASH = "274dc06d4df7ea37e1b3cd7e83f5f7f0"

        /** Every column but row_id: name, SQL type and whether it is NOT NULL. */
        val COLUMNS = listOf(
            Triple("uid", "INTEGER", true),
            Triple("environment", "INTEGER", true),
            Triple("account_type", "INTEGER", true),
            Triple("primary_display_name", "TEXT", true),
            Triple("secondary_display_name", "TEXT", false),
            Triple("machine_readable_login", "TEXT", false),
            Triple("native_default_email", "TEXT", false),
            Triple("first_name", "TEXT", false),
            Triple("last_name", "TEXT", false),
            Triple("has_plus", "INTEGER", true),
            Triple("is_staff", "INTEGER", true),
            Triple("is_avatar_empty", "INTEGER", true),
            Triple("avatar_url", "TEXT", false),
            Triple("android_account_name", "TEXT", true),
            Triple("android_account_type", "TEXT", true),
            Triple("is_authorized", "INTEGER", true),
            Triple("is_2fa_enabled", "INTEGER", true),
            Triple("is_browser_account", "INTEGER", true),
        )

        // ("uid", "INTEGER", true) becomes `uid` INTEGER NOT NULL and ("avatar_url", "TEXT",
        // false) becomes `avatar_url` TEXT; AUTOINCREMENT keeps ids of deleted rows from coming
        // back.
        val CREATE_ACCOUNTS_TABLE = "CREATE TABLE IF NOT EXISTS `passport_accounts` " +
            "(`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            COLUMNS.joinToString(", ") { (name, type, notNull) -> "`$name` $type" + if (notNull) " NOT NULL" else "" } +
            ")"
    }
}
