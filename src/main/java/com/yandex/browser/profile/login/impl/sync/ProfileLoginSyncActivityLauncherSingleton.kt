/*
 * Runs the profile login flow on behalf of the sync screen and turns its outcome into a Result.
 * Before the flow starts, it picks a refresh or a fresh login based on the current sign-in state
 * and records the accounts already known. After a successful flow, it compares the signed-in
 * account with that record and reports sync enablement in the background.
 */
package com.yandex.browser.profile.login.impl.sync

import coil.util.account
import coil.util.isSignedIn

import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.auth.browser.impl.PassportAccountsProviderImpl
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthResult
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.sync.impl.SynchronizationReporterImpl
import com.yandex.browser.sync.ui.SyncActivityLauncherSingleton

import com.yandex.yatagan.Lazy
import kotlinx.coroutines.launch

internal class ProfileLoginSyncActivityLauncherSingleton(
    private val profileLoginAuthFlowController: Lazy<Any>,
    private val singletonScope: SingletonCoroutineScope,
    private val synchronizationReporter: SynchronizationReporterImpl,
    private val passportAccountsProvider: PassportAccountsProviderImpl,
    private val profileLoginAccountProvider: ProfileLoginAccountModel,
) : SyncActivityLauncherSingleton {

    override suspend fun launchForResult(loginSource: String): Result<Unit> {
        // A refresh is requested when the account model says a user is signed in; otherwise an
        // unspecified login is started.
        val authParams = if (profileLoginAccountProvider.isSignedIn) {
            AuthParams.RefreshAuth(profileLoginSource = "sync activity launcher")
        } else {
            AuthParams.Login.Unspecified(profileLoginSource = "sync activity launcher")
        }
        // The account list is read before the flow runs, so an account added during login is
        // absent here and can be detected as new.
        val previouslySignedAccounts =
            passportAccountsProvider.accounts(AccountsUpdateSource.PROFILE_SYNC_ACTIVITY_LAUNCHER)
        val authFlowController = profileLoginAuthFlowController.get() as ProfileLoginAuthFlowController
        // A failure passes on the flow's own cause.
        return when (val result = authFlowController.launch(authParams)) {
            is AuthResult.Success -> {
                val loginAccount = profileLoginAccountProvider.account()
                // A null account counts as not new.
                val isNewAccount = loginAccount != null && loginAccount !in previouslySignedAccounts
                // The report runs in the singleton scope, so success is returned without waiting
                // for it.
                singletonScope.launch {
                    synchronizationReporter.reportSynchronizationEnabledFromLoginActivity(
                        loginSource,
                        isNewAccount,
                    )
                }
                Result.success(Unit)
            }
            is AuthResult.Failure -> Result.failure(result.cause)
        }
    }
}
