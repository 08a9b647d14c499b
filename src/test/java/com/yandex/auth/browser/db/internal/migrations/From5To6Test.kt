/*
 * Checks the upgrade of the accounts database from version 5 to 6. Each test builds an in-memory
 * version 5 database with three accounts and one current_account row, runs From5To6 with a fresh
 * CurrentAccountStorage, and then reads the result through a second fresh storage. Reading through
 * a new instance shows that the account and token reached the storage's backing store, not just
 * the instance that ran the migration. After the upgrade, both tests expect passport_accounts to
 * be the only table left.
 */
package com.yandex.auth.browser.db.internal.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.yandex.auth.browser.api.account.AccountEnvironment
import com.yandex.auth.browser.db.internal.account.current.CurrentAccountPreferences
import com.yandex.auth.browser.db.internal.account.current.CurrentAccountSerializer
import com.yandex.auth.browser.db.internal.account.current.CurrentAccountStorage
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class From5To6Test {

    /**
     * Unconfined dispatchers start the storage's background and IO work at once on the calling
     * thread instead of queuing it, so the tests can read the stored values right after migrate
     * returns.
     */
    private val dispatchers = object : ApplicationCoroutineDispatchers {
        override fun getBackground(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun getIo(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun getMainImmediate(): MainCoroutineDispatcher = Dispatchers.Main.immediate
    }

    // Built as the app's root component builds it; a new instance stands for the next run of the app.
    private fun newStorage() = CurrentAccountStorage(
        CurrentAccountPreferences(RuntimeEnvironment.getApplication()), dispatchers, CurrentAccountSerializer(),
        Provider { CoroutineScope(Dispatchers.Unconfined) },
    )

    /** The accounts database as version 5 left it: the columns the migration reads. */
    private fun version5(currentUid: Long, currentEnvironment: Int, token: String?): SupportSQLiteDatabase {
        // name(null) opens an in-memory database, so each call starts empty and no data carries
        // over from another case.
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(5) {
                // Both callbacks do nothing because the tables are created by hand below, so the
                // schema is exactly the version 5 columns the migration reads.
                override fun onCreate(db: SupportSQLiteDatabase) = Unit
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        // Opening the writable database runs onCreate, which adds nothing.
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        db.execSQL("CREATE TABLE passport_accounts (row_id INTEGER PRIMARY KEY, uid INTEGER, environment INTEGER," +
            " account_type INTEGER, primary_display_name TEXT, secondary_display_name TEXT, machine_readable_login TEXT," +
            " native_default_email TEXT, first_name TEXT, last_name TEXT, has_plus INTEGER, is_staff INTEGER," +
            " is_avatar_empty INTEGER, avatar_url TEXT, android_account_name TEXT, android_account_type TEXT," +
            " is_authorized INTEGER, is_2fa_enabled INTEGER, is_browser_account INTEGER)")
        // The single row inserted below names the current account by uid and environment together,
        // and the tests expect both values to be matched against passport_accounts.
        db.execSQL("CREATE TABLE current_account (uid INTEGER, environment INTEGER, oauth_token TEXT)")
        // This table stays empty; the table check after migrate shows that the upgrade removes it.
        db.execSQL("CREATE TABLE account_manager_uids (uid INTEGER)")
        // Two accounts share uid 42, in environments 3 and 1. A current row of (42, 3) must
        // therefore pick Anna rather than Prod, using the environment as well as the uid. uid 7 is
        // the account the second test uses with no token.
        for ((row, uid, environment, name) in listOf(Account(1, 7, 1, "Old"), Account(2, 42, 3, "Anna"), Account(3, 42, 1, "Prod"))) {
            // The name fills both primary_display_name and android_account_name; every other
            // column gets a fixed value.
            db.execSQL("INSERT INTO passport_accounts VALUES (?, ?, ?, 0, ?, NULL, 'login', NULL, 'A', NULL, 1, 0, 1, NULL," +
                " ?, 'com.yandex.passport', 1, 0, 1)", arrayOf<Any>(row, uid, environment, name, name))
        }
        // A null token models a current account that was saved without an OAuth token.
        db.execSQL("INSERT INTO current_account VALUES (?, ?, ?)", arrayOf<Any?>(currentUid, currentEnvironment, token))
        return db
    }

    private data class Account(val row: Int, val uid: Long, val environment: Int, val name: String)

    /**
     * Lists user tables in name order. It skips the framework's android_metadata and SQLite's own
     * tables, so the result shows only what the migration left.
     */
    private fun tables(db: SupportSQLiteDatabase) = db.query("SELECT name FROM sqlite_master WHERE type = 'table'" +
        " AND name NOT LIKE 'android%' AND name NOT LIKE 'sqlite%' ORDER BY name").use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }

    @Test
    fun theUpgradeMovesTheCurrentAccountAndTokenOutOfTheDatabase() {
        // The current account is uid 42 in environment 3, which is the row named Anna.
        val db = version5(42, 3, "token-9")

        From5To6(newStorage()).migrate(db)

        val stored = newStorage().accountFlow().value!!
        assertEquals(42L, stored.uid.value)
        // The environment value 3 from the database is expected to read back as TESTING.
        assertEquals(AccountEnvironment.TESTING, stored.uid.environment)
        assertEquals("Anna", stored.primaryDisplayName)
        assertEquals("token-9", newStorage().oAuthTokenFlow().value!!.value)
        // Both current_account and account_manager_uids are gone after the upgrade.
        assertEquals(listOf("passport_accounts"), tables(db))
    }

    @Test
    fun anUnmatchedCurrentAccountIsDroppedAndAMissingTokenStaysMissing() {
        // uid 42 exists only in environments 3 and 1, so environment 2 matches no row.
        val unmatched = version5(42, 2, "token-9")
        From5To6(newStorage()).migrate(unmatched)
        assertNull(newStorage().accountFlow().value)
        // With no matching account, the stored token is dropped as well, even though the row
        // carried one.
        assertNull(newStorage().oAuthTokenFlow().value)
        assertEquals(listOf("passport_accounts"), tables(unmatched))

        // uid 7 in environment 1 matches Old, and the null token stays null after the upgrade.
        From5To6(newStorage()).migrate(version5(7, 1, null))
        assertEquals("Old", newStorage().accountFlow().value!!.primaryDisplayName)
        assertNull(newStorage().oAuthTokenFlow().value)
    }
}
