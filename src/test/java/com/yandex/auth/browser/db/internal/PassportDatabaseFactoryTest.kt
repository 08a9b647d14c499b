package com.yandex.auth.browser.db.internal

import android.database.sqlite.SQLiteDatabase
import com.yandex.auth.browser.api.account.AccountEnvironment
import com.yandex.auth.browser.api.account.PassportAccountInfoType
import com.yandex.auth.browser.db.internal.account.PassportAccountEntity
import com.yandex.auth.browser.db.internal.account.current.CurrentAccountPreferences
import com.yandex.auth.browser.db.internal.account.current.CurrentAccountSerializer
import com.yandex.auth.browser.db.internal.account.current.CurrentAccountStorage
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PassportDatabaseFactoryTest {

    private val application = RuntimeEnvironment.getApplication()

    private val dispatchers = object : ApplicationCoroutineDispatchers {
        override fun getBackground(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun getIo(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun getMainImmediate(): MainCoroutineDispatcher = Dispatchers.Main.immediate
    }

    // Built as the app's root component builds it.
    private fun newStorage() = CurrentAccountStorage(
        CurrentAccountPreferences(application), dispatchers, CurrentAccountSerializer(),
        Provider { CoroutineScope(Dispatchers.Unconfined) },
    )

    private fun account(uid: Long, name: String) = PassportAccountEntity(
        0, uid, AccountEnvironment.PRODUCTION, PassportAccountInfoType.PORTAL, name, null, "login", null, "A", null,
        true, false, true, null, name, "com.yandex.passport", true, false, true,
    )

    @Test
    fun aNewDatabaseOpensAndKeepsTheAccountsWritten() = runBlocking {
        val database = PassportDatabaseFactory(newStorage()).create(application)

        database.accountsDao().insertAccount(account(42, "Anna"))

        val stored = database.accountsDao().allAccounts()
        assertEquals(listOf("Anna"), stored.map { it.primaryDisplayName })
        assertEquals(42L, database.accountsDao().accountByUid(42, AccountEnvironment.PRODUCTION)!!.uid.value)
        database.close()
    }

    @Test
    fun aVersion5DatabaseIsUpgradedAndHandsItsCurrentAccountOn() = runBlocking {
        val file = application.getDatabasePath("passport_accounts.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE passport_accounts (row_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                " uid INTEGER NOT NULL, environment INTEGER NOT NULL, account_type INTEGER NOT NULL," +
                " primary_display_name TEXT NOT NULL, secondary_display_name TEXT, machine_readable_login TEXT," +
                " native_default_email TEXT, first_name TEXT, last_name TEXT, has_plus INTEGER NOT NULL," +
                " is_staff INTEGER NOT NULL, is_avatar_empty INTEGER NOT NULL, avatar_url TEXT," +
                " android_account_name TEXT NOT NULL, android_account_type TEXT NOT NULL," +
                " is_authorized INTEGER NOT NULL, is_2fa_enabled INTEGER NOT NULL, is_browser_account INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE current_account (uid INTEGER, environment INTEGER, oauth_token TEXT)")
            db.execSQL("CREATE TABLE account_manager_uids (uid INTEGER)")
            for ((uid, name) in listOf(7L to "Old", 42L to "Anna")) {
                db.execSQL("INSERT INTO passport_accounts VALUES (NULL, ?, 1, 0, ?, NULL, 'login', NULL, 'A', NULL," +
                    " 1, 0, 1, NULL, ?, 'com.yandex.passport', 1, 0, 1)", arrayOf<Any>(uid, name, name))
            }
            db.execSQL("INSERT INTO current_account VALUES (42, 1, 'token-9')")
            db.version = 5
        }

        val database = PassportDatabaseFactory(newStorage()).create(application)

        assertEquals(listOf("Old", "Anna"), database.accountsDao().allAccounts().map { it.primaryDisplayName })
        assertEquals("Anna", newStorage().accountFlow().value!!.primaryDisplayName)
        assertEquals("token-9", newStorage().oAuthTokenFlow().value!!.value)
        database.close()
    }
}
