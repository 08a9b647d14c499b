/*
 * Serves OAuth tokens by Android account name to the core sync layer and invalidates them on
 * request. A lookup first tries the profile-login account and falls back to the Passport account
 * manager only when the name is not the profile account's. Invalidation either refreshes the
 * profile account's token through the auth flow or drops a client token through the Passport
 * facade. Both operations run under one mutex, so a lookup waits for any invalidation in progress,
 * including the whole refresh flow.
 */
package com.yandex.browser.profile.login.impl.sync

import com.yandex.android.common.logger.Log
import com.yandex.auth.browser.api.PassportAccountsCacheParams
import com.yandex.auth.browser.api.PassportAccountsProvider
import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.auth.browser.api.account.PassportTokenValue
import com.yandex.auth.browser.impl.PassportAccountsProviderImpl
import com.yandex.auth.browser.impl.PassportApiFacadeImpl
import com.yandex.browser.morda.modes.MordaModesReporter
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.sync.CoreAccountManagerTokenFacade
import com.yandex.browser.sync.CoreAccountManagerTokenFacade.TokenResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.chromium.components.signin.AccessTokenData
import org.chromium.components.signin.AuthException

class ProfileLoginAccountManagerTokenFacade(
    val profileLoginAccountModel: ProfileLoginAccountModel,
    profileAuthFlowController: ProfileLoginAuthFlowControllerImpl,
    val passportApiFacade: PassportApiFacadeImpl,
    passportAccountsProvider: PassportAccountsProviderImpl,
    val dropTokenAnomaliesLogger: MordaModesReporter,
) : CoreAccountManagerTokenFacade {

    val profileAuthFlowController: ProfileLoginAuthFlowController = profileAuthFlowController

    val passportAccountsProvider: PassportAccountsProvider = passportAccountsProvider

    /**
     * This mutex guards authTokenByName and invalidateAuthToken. A kotlinx Mutex is not reentrant,
     * so the locked code must not call either method again.
     */
    val tokenMutex = Mutex()

    override suspend fun authTokenByName(
        accountName: String,
    ): TokenResult = tokenMutex.withLock {
        // Null means the name is not the profile account's. A Fail from the profile path is
        // returned as it is and does not fall back to the account manager.
        obtainTokenFromProfileByAccountName(accountName)
            ?: obtainTokenFromAmByAccountName(accountName)
    }

    override suspend fun invalidateAuthToken(
        authToken: PassportTokenValue,
    ): Unit = tokenMutex.withLock {
        // This compares raw token strings. When the profile has no token, null never equals the
        // value, so the token is dropped through the Passport facade instead.
        if (profileLoginAccountModel.oAuthToken()?.value == authToken.value) {
            if (Log.isEnabled()) {
                Log.i("Reset OAuth token of Profile account (uid=${profileLoginAccountModel.accountFlow.value?.uid})")
            }
            val result = profileAuthFlowController.launch(
                ProfileLoginAuthFlowController.AuthParams.RefreshOAuthToken(),
            )
            // Only a failed refresh is logged and reported, and a successful one ends silently.
            if (result is ProfileLoginAuthFlowController.AuthResult.Error) {
                if (Log.isEnabled()) {
                    Log.w("RefreshOAuthToken flow failed: ${result.cause}")
                }
                RedirLogReporter.logServiceEvent(
                    "profile_login",
                    "profile_login_token_reset_auto",
                    "Account token has been dropped",
                )
            }
        } else {
            if (Log.isEnabled()) {
                Log.i("Reset client OAuth token")
            }
            passportApiFacade.dropToken(authToken)
        }
    }

    /**
     * Resolves the account by name, skipping accounts that are removed or have invalid tokens,
     * then fetches its token by uid. A failed account lookup always yields a non-transient
     * AuthException. A failed token fetch is classified by createTokenFailedAuthException.
     */
    suspend fun obtainTokenFromAmByAccountName(accountName: String): TokenResult {
        when (
            val accountResult = passportAccountsProvider.accountByName(
                name = accountName,
                params = PassportAccountsCacheParams(
                    filterInvalidTokens = true,
                    filterRemovedAccounts = true,
                ),
            )
        ) {
            is PassportApiResult.Success -> {
                when (
                    val tokenResult = passportApiFacade.authTokenByUid(
                        uid = accountResult.value.uid,
                    )
                ) {
                    is PassportApiResult.Success -> {
                        return TokenResult.Success(
                            AccessTokenData(tokenResult.value.value),
                        )
                    }
                    is PassportApiResult.Fail -> {
                        if (Log.isEnabled()) {
                            Log.e("authTokenByName failed: ${tokenResult.cause}")
                        }
                        return TokenResult.Fail(createTokenFailedAuthException(tokenResult.cause))
                    }
                }
            }
            is PassportApiResult.Fail -> {
                if (Log.isEnabled()) {
                    Log.e("accountByName failed: ${accountResult.cause}")
                }
                return TokenResult.Fail(
                    when (val cause = accountResult.cause) {
                        is PassportApiException -> {
                            AuthException(cause, false)
                        }
                        else -> {
                            // A cause that is not an Exception, such as an Error, is wrapped so
                            // that AuthException receives an Exception.
                            AuthException(Exception(cause), false)
                        }
                    },
                )
            }
        }
    }

    fun obtainTokenFromProfileByAccountName(accountName: String): TokenResult? {
        val account = profileLoginAccountModel.account()
        // When there is no account, the left side is null and cannot equal the non-null name, so
        // the method returns null and the caller falls back to the account manager.
        return if (account?.androidAccount?.name == accountName) {
            if (Log.isEnabled()) {
                Log.i("Get token of Profile account (uid=${account?.uid})")
            }
            // This reads the token flow's current snapshot. It yields a Fail rather than null when
            // the profile account matches but has no token.
            profileLoginAccountModel.oAuthTokenFlow.value?.let { token ->
                TokenResult.Success(AccessTokenData(token.value))
            } ?: TokenResult.Fail(
                createTokenFailedAuthException(Exception("Profile account has no OAuth token")),
            )
        } else {
            null
        }
    }

    companion object {

        /**
         * Only a PassportApiException whose type is 2 is passed as transient. Every other cause,
         * including other Passport types, gets false and is wrapped in a plain Exception.
         */
        fun createTokenFailedAuthException(cause: Throwable): AuthException {
            return if (cause is PassportApiException) {
                val isTransientError = cause.type == 2
                AuthException(cause, isTransientError)
            } else {
                AuthException(Exception(cause), false)
            }
        }
    }
}
