/*
 * Supplies account info for the assistant: the signed-in profile account is preferred, and the
 * portal account provider is the fallback. Both upstream providers are injected as Provider and
 * resolved with get() on each use. The first observer starts a coroutine on the login-state flow
 * and also subscribes to the portal provider. An event from either source recomputes the combined
 * account and pushes it to every observer. Removing the last observer cancels the job and closes
 * the subscription.
 */
package com.yandex.browser.lib.alice.account

import androidx.activity.result.ActivityResultLauncher
import com.yandex.alice.AliceAccountInfoProvider
import com.yandex.alicekit.core.Disposable
import com.yandex.alicekit.core.auth.AccountInfo
import com.yandex.auth.browser.impl.account.PassportAccountInternalUtils
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams.Login.Unspecified
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileLoginAliceAccountInfoProviderImpl(
    val coroutineScope: SingletonCoroutineScope,
    val profileLoginUiStateProvider: Provider<ProfileLoginUiStateProviderImpl>,
    val portalAccountInfoProvider: Provider<AliceAccountInfoProviderImpl>,
) : AliceAccountInfoProvider(0) {
    var profileLoginUiStateJob: Job? = null
    var portalAccountInfoProviderObserver: Disposable? = null

    /**
     * A SignedIn state always wins, even when the portal also has an account; any other state
     * defers entirely to the portal's answer, which may be null.
     */
    override fun getAccountInfo(): AccountInfo? =
        profileLoginUiStateProvider.get()
            .loginState().let {
                if (it is ProfileLoginState.SignedIn) it.toAliceAccount() else
                    portalAccountInfoProvider.get().getAccountInfo()
            }

    override fun observeChanges(onChanged: (AccountInfo?) -> Unit): Disposable {
        // Upstream sources are only watched while someone is observing this provider.
        if (observers.isEmpty()) {
            // The empty check runs before addObserver, so this setup happens only for the first
            // observer; later observers share the same job and subscription.
            profileLoginUiStateJob = coroutineScope.launch {
                profileLoginUiStateProvider.get().loginStateFlow.collect {
                    notifyObservers()
                }
            }
            portalAccountInfoProviderObserver = portalAccountInfoProvider.get().observeChanges {
                notifyObservers()
            }
        }
        observers.addObserver(onChanged)
        return Disposable {
            observers.removeObserver(onChanged)
            if (observers.isEmpty()) {
                profileLoginUiStateJob?.cancel()
                profileLoginUiStateJob = null
                portalAccountInfoProviderObserver?.close()
                portalAccountInfoProviderObserver = null
            }
        }
    }

    /**
     * Upstream values are not forwarded: the current combined account is read once and the same
     * result goes to each observer.
     */
    private fun notifyObservers() {
        val accountInfo = getAccountInfo()
        for (observer in observers) {
            (observer as (AccountInfo?) -> Unit)(accountInfo)
        }
    }

    override fun requestAuthForResult(launcher: ActivityResultLauncher<AuthParams>) {
        launcher.launch(
            Unspecified(
                "alice account info",
            )
        )
    }

    companion object {
        /**
         * Builds the account from the display name, the raw uid value and the integer of the uid's
         * environment after conversion to its external form.
         */
        fun ProfileLoginState.SignedIn.toAliceAccount() = AccountInfo(
            accountInfo.primaryDisplayName,
            accountInfo.uid.value,
            PassportAccountInternalUtils.toExternal(accountInfo.uid.environment).integer,
        )
    }
}
