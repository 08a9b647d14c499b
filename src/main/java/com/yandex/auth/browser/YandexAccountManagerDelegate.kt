/*
 * Implements Chromium's AccountManagerDelegate on top of the Passport accounts provider and a
 * lazily obtained token facade. Each synchronous delegate method blocks its caller with
 * runBlocking while the suspend calls run. Account lookups pass cache params that are rebuilt on
 * every read. Token operations first switch to the main immediate dispatcher to get the facade.
 * Observers are called only when notifyObservers is invoked.
 */
package com.yandex.auth.browser

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.room.util.DBUtilApp

import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.auth.browser.api.PassportAccountsCacheParams
import com.yandex.auth.browser.api.PassportAccountsProvider
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportTokenValue
import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.config.di.isProfileLoginEnabled
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.sync.CoreAccountManagerTokenFacade
import com.yandex.browser.sync.SyncReloginController
import com.yandex.pay.base.api.YPay
import com.yandex.yatagan.Lazy

import javax.inject.Provider

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.chromium.base.Callback
import org.chromium.base.ObserverList
import org.chromium.components.signin.AccessTokenData
import org.chromium.components.signin.AccountManagerDelegate
import org.chromium.components.signin.AccountsChangeObserver
import org.chromium.components.signin.AuthException
import org.chromium.google_apis.gaia.GaiaId

class YandexAccountManagerDelegate(
    private val passportAccountsProvider: PassportAccountsProvider,
    private val syncReloginController: Provider<SyncReloginController>,
    private val accountManagerTokenFacade: Lazy<CoreAccountManagerTokenFacade>,
    private val dispatchers: CoroutineDispatchers,
) : AccountManagerDelegate {

    private val observers = ObserverList<AccountsChangeObserver>()

    /**
     * A new params object is built on every access, so the next lookup picks up a change to
     * isProfileLoginEnabled without recreating the delegate.
     */
    private val passportCacheParams: PassportAccountsCacheParams
        get() = PassportAccountsCacheParams(
            withAffinity = true,
            withProfile = isProfileLoginEnabled,
        )

    /**
     * Obtains the token facade on the immediate main dispatcher.
     */
    private suspend fun obtainTokenFacadeOnMain(): CoreAccountManagerTokenFacade = withContext(dispatchers.mainImmediate) {
        // Lazy.get is called on the main dispatcher, so any work the facade needs on first use
        // happens on that thread.
        accountManagerTokenFacade.get()
    }

    override fun addObserver(observer: AccountsChangeObserver) {
        observers.addObserver(observer)
    }

    /**
     * Yields null when no account matches the email or when its uid can't be turned into a string.
     */
    override fun getAccountGaiaId(accountEmail: String): GaiaId? = runBlocking {
        passportAccountsProvider.accountByNameOrNull(accountEmail, passportCacheParams)
            ?.let { info -> PassportAccountUtils.uidAsString(info)?.let { GaiaId(it) } }
    }

    override fun getAccounts(): Array<Account> = runBlocking {
        // A SecurityException from Passport is caught and reported as an empty array rather than
        // propagated.
        try {
            passportAccountsProvider.accounts(AccountsUpdateSource.YANDEX_ACCOUNT_MANAGER, passportCacheParams)
                .map(PassportAccountInfo::androidAccount)
                .toTypedArray()
        } catch (e: SecurityException) {
            DBUtilApp.assertsAreIgnored()
            emptyArray()
        }
    }

    @Throws(AuthException::class)
    override fun getAuthToken(account: Account, authTokenType: String): AccessTokenData = runBlocking {
        // Only the facade lookup switches dispatcher; authTokenByName runs back in the runBlocking
        // coroutine's context.
        val tokenResult: CoreAccountManagerTokenFacade.TokenResult = obtainTokenFacadeOnMain().run {
            authTokenByName(account.name)
        }
        // A Fail result is never returned; the exception it carries is thrown to the caller
        // instead.
        when (tokenResult) {
            is CoreAccountManagerTokenFacade.TokenResult.Success -> tokenResult.tokenData
            is CoreAccountManagerTokenFacade.TokenResult.Fail -> throw tokenResult.exception
        }
    }

    override fun invalidateAuthToken(authToken: String) {
        runBlocking {
            obtainTokenFacadeOnMain().invalidateAuthToken(PassportTokenValue(authToken))
        }
    }

    fun updateCredentials(account: Account, activity: Activity, callback: Callback<Boolean?>?) {
        throw UnsupportedOperationException()
    }

    /**
     * Nothing in this class calls this, so the owner must trigger it after accounts change.
     */
    fun notifyObservers() {
        for (observer in observers) {
            observer.onCoreAccountInfosChanged()
        }
    }

    fun removeObserver(observer: AccountsChangeObserver) {
        observers.removeObserver(observer)
    }

    override fun startReloginActivity(context: Context, reloginIntent: Intent) {
        // The check-and-start is handed to YPay.runOnUiThread rather than done inline, so the
        // relogin state is read when the runnable runs, not when the request arrives.
        YPay.runOnUiThread(Runnable { startReloginActivityIfIdle(this, context, reloginIntent) }, 7)
    }

    private companion object {
        fun startReloginActivityIfIdle(delegate: YandexAccountManagerDelegate, context: Context, intent: Intent) {
            // While a relogin is in progress, further requests start no extra activity.
            if (!delegate.syncReloginController.get().isReloginInProgress) {
                context.startActivity(intent)
            }
        }
    }
}
