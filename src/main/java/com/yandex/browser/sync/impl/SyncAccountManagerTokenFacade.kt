/*
 * Supplies sync access tokens for an account name. It resolves the account's uid through the
 * passport accounts provider, then asks the passport API for a token by that uid. Each fetched
 * token is stored in common preferences under one key, and that stored value is returned when a
 * lookup fails only because retries were exhausted. Other failures become AuthException values,
 * some carrying a relogin intent, and on those paths, as in invalidateAuthToken, the stored token
 * is removed.
 */
package com.yandex.browser.sync.impl

import android.app.Application
import com.yandex.auth.browser.ReloginInvokationActivityIntentProvider
import com.yandex.auth.browser.api.PassportAccountsCacheParams
import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportTokenValue
import com.yandex.auth.browser.impl.PassportAccountsProviderImpl
import com.yandex.auth.browser.impl.PassportApiFacadeImpl
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.sync.CoreAccountManagerTokenFacade
import com.yandex.report.ReportManager
import org.chromium.components.signin.AccessTokenData
import org.chromium.components.signin.AuthException
import org.chromium.components.signin.ChromeSigninController

internal class SyncAccountManagerTokenFacade(
    private val application: Application,
    private val passportAccountsProvider: PassportAccountsProviderImpl,
    private val passportApiFacade: PassportApiFacadeImpl,
    commonPreferences: CommonPreferencesWrapperImpl,
    private val accountUidFactory: InternalAccountUidFactory,
    private val syncReloginActivityIntentProvider: ReloginInvokationActivityIntentProvider
) : CoreAccountManagerTokenFacade {

    /**
     * Returns Success with a token or Fail with an AuthException; passport failures never escape
     * as exceptions. Example: the account lookup exhausts its retries and no token is stored, but
     * the name matches the signed-in Chromium account, so its Gaia id becomes the uid and the
     * token request still runs.
     */
    override suspend fun authTokenByName(accountName: String): CoreAccountManagerTokenFacade.TokenResult {
        val cacheParams = PassportAccountsCacheParams(true, false)
        val accountResult = passportAccountsProvider.accountByName(accountName, cacheParams)

        val uidWithName = when (accountResult) {
            is PassportApiResult.Success -> {
                UidWithName(accountResult.value.uid, accountResult.value.androidAccount.name)
            }
            is PassportApiResult.Fail -> {
                // Only exhausted retries fall back to stored data. Any other lookup failure ends
                // here with an exception built from its cause.
                if (accountResult.reason != PassportApiResult.FailureReason.RETRIES_EXHAUSTED) {
                    return CoreAccountManagerTokenFacade.TokenResult.Fail(
                        createAccountFailedAuthException(accountResult.cause)
                    )
                }

                getCachedAccessTokenData()?.let { cachedTokenData ->
                    return CoreAccountManagerTokenFacade.TokenResult.Success(cachedTokenData)
                }

                // Without a stored token, the uid can still come from the Chromium sign-in state,
                // but only for the currently signed-in name.
                val uidFromSignInAccountCache = getUidFromSignInAccountCache(accountName)
                    ?: return CoreAccountManagerTokenFacade.TokenResult.Fail(
                        createAccountFailedAuthException(accountResult.cause)
                    )

                UidWithName(uidFromSignInAccountCache, accountName)
            }
        }

        val tokenResult = passportApiFacade.authTokenByUid(uidWithName.uid)
        return when (tokenResult) {
            is PassportApiResult.Success -> {
                // Saving each fresh token is what makes the retries-exhausted fallbacks possible
                // on later calls.
                CommonPreferences.setString(PREF_SYNC_ACCESS_TOKEN, tokenResult.value.value)
                CoreAccountManagerTokenFacade.TokenResult.Success(AccessTokenData(tokenResult.value.value))
            }
            is PassportApiResult.Fail -> {
                // As in the account lookup, a stored token replaces the failure only when retries
                // were exhausted; otherwise the error is mapped below.
                if (tokenResult.reason == PassportApiResult.FailureReason.RETRIES_EXHAUSTED) {
                    getCachedAccessTokenData()?.let { cachedTokenData ->
                        return CoreAccountManagerTokenFacade.TokenResult.Success(cachedTokenData)
                    }
                }

                val authException = with(tokenResult.cause) {
                    when (this) {
                        is PassportApiException -> {
                            when (type) {
                                // Type 2 builds the exception with the flag set to true, unlike
                                // every other case that offers no relogin intent.
                                2 -> AuthException(this, true)
                                // Drop the cached token and ask the user to sign in again
                                1, 3, 4, 9 -> {
                                    CommonPreferences.remove(PREF_SYNC_ACCESS_TOKEN)
                                    // When Chromium is signed in to a different account, no
                                    // relogin intent is offered for this one; otherwise the intent
                                    // targets this uid.
                                    if (ChromeSigninController.isSignedIn()
                                        && uidWithName.name != ChromeSigninController.getSignedInAccountName()
                                    ) {
                                        AuthException(this, false)
                                    } else {
                                        AuthException(
                                            syncReloginActivityIntentProvider.obtainIntent(application, uidWithName.uid),
                                            this
                                        )
                                    }
                                }
                                else -> AuthException(this, false)
                            }
                        }
                        else -> AuthException(Exception(tokenResult.cause), false)
                    }
                }
                CoreAccountManagerTokenFacade.TokenResult.Fail(authException)
            }
        }
    }

    /**
     * Maps an account lookup failure. Passport type 1 clears the stored token and gives a relogin
     * intent with no uid, and other passport types give a plain exception. Any other throwable is
     * wrapped in an Exception first.
     */
    private fun createAccountFailedAuthException(cause: Throwable): AuthException {
        return with(cause) {
            when (this) {
                is PassportApiException -> {
                    if (type == 1) {
                        CommonPreferences.remove(PREF_SYNC_ACCESS_TOKEN)
                        AuthException(
                            syncReloginActivityIntentProvider.obtainIntent(application, null),
                            this
                        )
                    } else {
                        AuthException(this, false)
                    }

                }
                else -> AuthException(Exception(cause), false)
            }
        }
    }

    /**
     * Clears the stored copy before dropping the token in passport, so a later retries-exhausted
     * fallback cannot return the invalidated value.
     */
    override suspend fun invalidateAuthToken(authToken: PassportTokenValue) {
        CommonPreferences.remove(PREF_SYNC_ACCESS_TOKEN)
        passportApiFacade.dropToken(authToken)
    }

    private fun getCachedAccessTokenData(): AccessTokenData? {
        // Reads the stored token and, on every call, logs whether one was found to the main
        // reporter.
        var tokenValue = CommonPreferences.getStringImpl(PREF_SYNC_ACCESS_TOKEN, null)
        ReportManager.getReporter("main")
            .logEvent("sync token", "sync_token_from_pref", (tokenValue != null).toString())

        if (tokenValue != null) {
            return AccessTokenData(tokenValue)
        }
        return null
    }

    /**
     * Returns null for any name other than the signed-in one, when no Gaia id is present, or when
     * the factory rejects it.
     */
    private fun getUidFromSignInAccountCache(accountName: String): AccountUid? {
        if (accountName == ChromeSigninController.getSignedInAccountName()) {
            return ChromeSigninController.getSignedInGaiaId()?.let { accountUidFactory.createOrNull(it) }
        }

        return null
    }
}

/**
 * Pairs the resolved uid with the name that is compared against the Chromium signed-in account.
 */
private class UidWithName(val uid: AccountUid, val name: String)

/**
 * Preference key for the single stored sync token; every read, write and removal in this file uses
 * it.
 */
private const val PREF_SYNC_ACCESS_TOKEN = "sync_token_value"
