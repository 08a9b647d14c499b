/*
 * Backs a delete-Yandex-account button whose state follows the login state from
 * ProfileLoginUiStateProviderImpl. The state flow starts from fetchState and is recomputed by an
 * observer that is added in init and removed in onCleared, so the registration lasts as long as
 * the view model. A click reads the login state again and, only when signed in, launches the auth
 * flow controller's delete-account flow in viewModelScope.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteyandexaccount

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.room.util.DBUtilApp

import com.yandex.browser.AppActivityIntentsProvider
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.api.ProfileLoginStateObserver
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser.ProfileLoginDeleteYandexAccountButtonState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ProfileLoginDeleteYandexAccountViewModelImpl(
    private val loginStateProvider: ProfileLoginUiStateProviderImpl,
    private val application: Application,
    private val profileAuthFlowController: ProfileLoginAuthFlowController,
    private val activityIntentsProvider: AppActivityIntentsProvider,
    private val snackbarController: MordaStateNotifierImpl,
) : ProfileLoginDeleteYandexAccountViewModel() {


    internal val _state = MutableStateFlow(fetchState())
    override val state: StateFlow<ProfileLoginDeleteYandexAccountButtonState> = _state.asStateFlow()

    /**
     * Every login-state change rebuilds the whole button state from the provider rather than
     * patching the current value.
     */
    private val loginStateObserver = ProfileLoginStateObserver {
        _state.update {
            fetchState()
        }
    }

    /**
     * Initializers and init blocks run in the order written, so loginStateObserver is already set
     * when it is registered here; moving this block above it would register null.
     */
    init {
        loginStateProvider.addObserver(loginStateObserver)
    }

    internal fun fetchState(): ProfileLoginDeleteYandexAccountButtonState {

        return when (val state = loginStateProvider.loginState()) {
            is ProfileLoginState.SignedIn ->
                ProfileLoginDeleteYandexAccountButtonState.Enabled(
                    email = state.accountInfo.nativeDefaultEmail ?: "",
                    userName = state.accountInfo.primaryDisplayName
                )
            is ProfileLoginState.WebSignedIn, is ProfileLoginState.SignedOut -> ProfileLoginDeleteYandexAccountButtonState.Disabled

        }

    }

    /**
     * Removing the observer here keeps the provider from holding this view model after it is
     * cleared.
     */
    override fun onCleared() {
        loginStateProvider.removeObserver(loginStateObserver)
    }

    override fun onDeleteYandexAccountClicked() {
        // The login state is read again at click time instead of from _state, so the branch
        // follows the provider even if the flow lags. Signed-out and web-signed-in clicks launch
        // no flow.
        when (val state = loginStateProvider.loginState()) {
            is ProfileLoginState.SignedOut, is ProfileLoginState.WebSignedIn -> {
                // Only a signed-in account can be deleted
                if (!DBUtilApp.assertsAreIgnored()) {
                    state::class.simpleName
                }
            }
            is ProfileLoginState.SignedIn -> deleteYandexAccount(state)
        }
    }

    private fun deleteYandexAccount(state: ProfileLoginState.SignedIn) {
        viewModelScope.launch {
            // The delete-account flow outlives this call but is cancelled with viewModelScope, and
            // its result is not read here.
            profileAuthFlowController.launch(ProfileLoginAuthFlowController.AuthParams.DeleteAccount())
        }
    }
}
