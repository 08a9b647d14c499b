/*
 * Checks, under Robolectric, that CurrentAccountStorage saves the signed-in account and its OAuth
 * token through CurrentAccountPreferences, so that a new storage reads them back. It also checks
 * that each can be cleared, and that migrateAccount writes only when no account is set. Every
 * newStorage call builds a fresh instance over the same preferences. Background, io and the scope
 * run on Dispatchers.Unconfined, so the storage's work starts at once in the test's own thread
 * inside runBlocking.
 */
package com.yandex.auth.browser.db.internal.account.current

import com.yandex.auth.browser.api.account.AccountEnvironment
import com.yandex.auth.browser.api.account.PassportAccountInfoType
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.runBlocking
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
class CurrentAccountStorageTest {

    private val dispatchers = object : ApplicationCoroutineDispatchers {
        override fun getBackground(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun getIo(): CoroutineDispatcher = Dispatchers.Unconfined
        // Main work still goes to the main dispatcher, the only one not swapped for Unconfined.
        override fun getMainImmediate(): MainCoroutineDispatcher = Dispatchers.Main.immediate
    }

    // Built as the app's root component builds it; a new instance stands for the next run of the app.
    private fun newStorage() = CurrentAccountStorage(
        CurrentAccountPreferences(RuntimeEnvironment.getApplication()), dispatchers, CurrentAccountSerializer(),
        Provider { CoroutineScope(Dispatchers.Unconfined) },
    )

    /**
     * Builds a stored account: environment value 3 reads back as TESTING, and the account type is
     * stored by its ordinal, SOCIAL here.
     */
    private fun account(uid: Long, name: String) = CurrentAccountSerializable(
        uidValue = uid, environmentValue = 3, accountTypeValue = PassportAccountInfoType.SOCIAL.ordinal,
        primaryDisplayName = name, secondaryDisplayName = null, machineReadableLogin = "login$uid",
        nativeDefaultEmail = null, firstName = null, lastName = null, hasPlus = true, isStaff = false,
        isAvatarEmpty = true, avatarUrl = null, androidAccountName = name, androidAccountType = "com.yandex.passport",
        isAuthorized = true, is2faEnabled = false, isBrowserAccount = true,
    )

    @Test
    fun keepsTheSignedInAccountAndTokenForTheNextRun() = runBlocking {
        // One storage writes, and a second one must read the same values.
        newStorage().setAccount(account(42, "Anna"), PassportOAuthTokenEntity("token-1"))

        val next = newStorage()
        // The flow's value holds the stored account straight away, without collecting.
        val stored = next.accountFlow().value!!
        assertEquals(42L, stored.uid.value)
        assertEquals(AccountEnvironment.TESTING, stored.uid.environment)
        assertEquals(PassportAccountInfoType.SOCIAL, stored.accountType)
        assertEquals("Anna", stored.primaryDisplayName)
        assertEquals("token-1", next.oAuthTokenFlow().value!!.value)

        // Clearing the token keeps the account.
        next.clearOAuthToken()
        assertEquals("Anna", newStorage().accountFlow().value!!.primaryDisplayName)
        assertNull(newStorage().oAuthTokenFlow().value)

        // Once the account is cleared, the next run finds none.
        next.clearAccount()
        assertNull(newStorage().accountFlow().value)
    }

    @Test
    fun migrationDoesNotOverwriteAnAccountAlreadySet() = runBlocking {
        val storage = newStorage()
        // The account is set without a token.
        storage.setAccount(account(1, "Current"), null)

        // While an account is set, migration changes nothing.
        storage.migrateAccount(account(2, "Migrated"), PassportOAuthTokenEntity("old"))
        assertEquals(1L, newStorage().accountFlow().value!!.uid.value)

        storage.clearAccount()
        // Once the account is cleared, migration stores both the account and its token.
        storage.migrateAccount(account(2, "Migrated"), PassportOAuthTokenEntity("old"))
        assertEquals("Migrated", newStorage().accountFlow().value!!.primaryDisplayName)
        assertEquals("old", newStorage().oAuthTokenFlow().value!!.value)
    }
}
