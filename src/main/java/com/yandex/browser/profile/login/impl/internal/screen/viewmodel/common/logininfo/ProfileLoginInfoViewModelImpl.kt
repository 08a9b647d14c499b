/*
 * Turns the current profile login state into a display state for a login info card and keeps that
 * state current. On construction it computes an initial value and registers an observer with the
 * login state provider; the observer recomputes the value when account info changes, and onCleared
 * unregisters it. A click on the card, for a signed-in account only, starts a refresh auth flow in
 * the view model's scope and, on success, navigates to that account's passport page. An error from
 * either step shows a snackbar, and a cancelled flow does nothing.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logininfo

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.room.util.DBUtilApp
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.portal.auth.utils.isDefaultAvatar
import com.yandex.browser.div.profile.extension.passport.PassportAccountAvatarPlaceholderProvider
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams.RefreshAuth
import com.yandex.browser.profile.login.api.ProfileLoginSnackbar
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser.ProfileLoginWebNavigationController
import com.yandex.yazeka.R
import com.yandex.browser.compose.toImageBitmap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * See [ProfileLoginInfoViewModel].
 */
internal class ProfileLoginInfoViewModelImpl(
    private val loginStateProvider: ProfileLoginUiStateProviderImpl,
    private val application: Application,
    private val profileAuthFlowController: ProfileLoginAuthFlowControllerImpl,
    private val webNavigationController: ProfileLoginWebNavigationController,
    private val snackbarController: MordaStateNotifierImpl,
    private val avatarPlaceholderProvider: PassportAccountAvatarPlaceholderProvider,
) : ProfileLoginInfoViewModel() {

    /**
     * Computed synchronously during construction, so collectors get a real value before any
     * observer callback arrives.
     */
    internal val _infoViewState: MutableStateFlow<ProfileLoginInfoViewState?> = MutableStateFlow(fetchInfoViewState())

    override val infoViewState: StateFlow<ProfileLoginInfoViewState?> = _infoViewState.asStateFlow()

    /**
     * Equality is checked on accountInfo alone, so an update that changes only other parts of the
     * login state leaves the current value in place.
     */
    private val loginStateObserver = ProfileLoginUiStateObserver(
        onStateChanged = { prevState, newState ->
            // Notify only on changes by accountInfo
            if (prevState.accountInfo != newState.accountInfo) {
                _infoViewState.value = fetchInfoViewState()
            }
        }
    )

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below loginStateObserver; placed earlier, it would register a null observer.
     */
    init {
        loginStateProvider.addObserver(loginStateObserver)
    }

    /**
     * Reads the provider's state on each call rather than caching it, so both the initial value
     * and observer-driven updates reflect the latest state.
     */
    fun fetchInfoViewState(): ProfileLoginInfoViewState? {
        val loginState = loginStateProvider.loginState()

        // Every SignedIn subtype except FullySignedIn shows the not-synced marker, and only
        // Expired makes the card non-clickable. For example, Offline gives isDataNotSyncedVisible
        // true, isNoNetworkVisible true and isClickable true. SignedOut and WebSignedIn share a
        // fixed signed-out card with the default placeholder avatar and no email.
        return when (loginState) {
            is ProfileLoginState.SignedIn -> ProfileLoginInfoViewState(
                title = loginState.accountInfo.primaryDisplayName,
                email = loginState.accountInfo.nativeDefaultEmail,
                avatarBitmap = avatarPlaceholderProvider.getAvatarOrPlaceholder(
                    PassportAccountUtils.isChild(loginState.accountInfo),
                    loginState.accountInfo.isDefaultAvatar(),
                    loginState.avatarDrawable,
                ).toImageBitmap(),
                isPlusVisible = loginState.accountInfo.hasPlus,
                isDataNotSyncedVisible = when (loginState) {
                    is ProfileLoginState.SignedIn.FullySignedIn -> false
                    is ProfileLoginState.SignedIn.Expired,
                    is ProfileLoginState.SignedIn.Offline,
                    is ProfileLoginState.SignedIn.SyncDisabled,
                    is ProfileLoginState.SignedIn.SyncEnabledNoData,
                    -> true
                },
                isNoNetworkVisible = loginState is ProfileLoginState.SignedIn.Offline,
                isChildVisible = PassportAccountUtils.isChild(loginState.accountInfo),
                isClickable = loginState !is ProfileLoginState.SignedIn.Expired,
            )

            is ProfileLoginState.SignedOut,
            is ProfileLoginState.WebSignedIn,
            -> ProfileLoginInfoViewState(
                title = application.getString(R.string.bro_settings_main_profile_login_signed_out_title),
                email = null,
                avatarBitmap = avatarPlaceholderProvider.defaultPlaceholder.toImageBitmap(),
                isPlusVisible = false,
                isDataNotSyncedVisible = true,
                isNoNetworkVisible = false,
                isChildVisible = false,
                isClickable = false,
            )
        }
    }

    /**
     * Balances the addObserver call in init, so the provider drops its reference to this view
     * model once it is cleared.
     */
    override fun onCleared() {
        loginStateProvider.removeObserver(loginStateObserver)
    }

    override fun onLoginInfoClicked() {
        val loginState = loginStateProvider.loginState()

        // Only a SignedIn state yields a uid; WebSignedIn is treated like SignedOut, and the click
        // is then ignored.
        val accountUid = when (loginState) {
            is ProfileLoginState.SignedIn -> loginState.accountInfo.uid
            is ProfileLoginState.SignedOut,
            is ProfileLoginState.WebSignedIn,
            -> null
        }

        DBUtilApp.assertsAreIgnored()
        accountUid?.let {
            // Runs in viewModelScope, so clearing the view model cancels a refresh or navigation
            // that is still in progress.
            viewModelScope.launch {
                refreshAccountAndNavigateToMyAccount(accountUid)
            }
        }
    }

    private suspend fun refreshAccountAndNavigateToMyAccount(accountUid: AccountUid) {
        fun showToastIfFailed() {
            snackbarController.show(ProfileLoginSnackbar.RefreshAuthFailed)
        }

        // Cancel is left silent. Error, and a failed navigation after Success, both show the same
        // RefreshAuthFailed snackbar.
        when (profileAuthFlowController.launch(RefreshAuth("login info screen"))) {
            is ProfileLoginAuthFlowController.AuthResult.Cancel -> {
                // Nothing to do
            }

            is ProfileLoginAuthFlowController.AuthResult.Error -> {
                showToastIfFailed()
            }

            ProfileLoginAuthFlowController.AuthResult.Success -> {
                // navigateToPassportId returns a Result, and only its failure case is handled
                // here.
                webNavigationController.navigateToPassportId(accountUid).onFailure {
                    showToastIfFailed()
                }
            }
        }
    }
}
