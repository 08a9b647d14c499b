/*
 * Builds the browser login screen's profile menu and turns menu clicks into navigation, opened
 * mail or Plus pages, or an auth refresh. The menu list is computed from the provider's current
 * login state at construction. It is rebuilt each time the observer registered in init fires, and
 * that observer is removed in onCleared. A click is logged first. Email and Plus then resolve the
 * account uid and ask webNavigationController to open the page, falling back to a refresh-auth
 * flow when there is no account or the navigation fails. Accounts emits a screen navigation
 * action, and the loading overlay mirrors the auth controller's isInFlow.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.api.ProfileLoginSnackbar
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.ProfileLoginNavigationAction
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.profile.login.impl.viewmodel.ProfileLoginScreenType
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.yandex.browser.profile.login.impl.internal.`ProfileLoginNavigationAction$Back`
import com.yandex.browser.profile.login.impl.internal.`ProfileLoginNavigationAction$Screen`
import com.yandex.browser.profile.login.impl.viewmodel.`ProfileLoginScreenType$Browser$ManageAccounts`

internal class ProfileLoginBrowserScreenViewModelImpl(
    private val loginStateProvider: ProfileLoginUiStateProviderImpl,
    private val application: Application,
    private val profileAuthFlowController: ProfileLoginAuthFlowControllerImpl,
    private val webNavigationController: ProfileLoginWebNavigationController,
    private val reportManager: ClidProviderHolder,
    private val snackbarController: MordaStateNotifierImpl
) : ProfileLoginBrowserScreenViewModel() {

    /**
     * Seeded synchronously at construction, so loginStateProvider must already answer loginState()
     * when the view model is created. Later values come only from loginStateObserver.
     */
    internal val _menuState = MutableStateFlow(fetchMenuState())

    override val menuItemsState: StateFlow<List<ProfileLoginMenuItemViewState>> =
        _menuState.asStateFlow()

    /**
     * Taken directly from the auth flow controller, so the overlay is shown while the flow
     * launched by refreshAccountAndNavigateToUrl runs.
     */
    override val loadingOverlayState: StateFlow<Boolean> = profileAuthFlowController.isInFlow

    /**
     * With no replay, an action emitted while nobody collects is dropped. The one-slot buffer only
     * keeps emit from suspending while a collector is still handling the previous action.
     */
    private val _navigationAction =
        MutableSharedFlow<ProfileLoginNavigationAction>(extraBufferCapacity = 1)

    override val navigationAction: Flow<ProfileLoginNavigationAction> =
        _navigationAction.asSharedFlow()

    // Rebuilds the menu whenever the login state changes.
    private val loginStateObserver =
        RawValueDiff<ProfileLoginState> { _, _ -> _menuState.update { fetchMenuState() } }

    init {
        // Pairs with removeObserver in onCleared. Without that removal, the provider would keep
        // referencing and updating this view model after it is cleared.
        loginStateProvider.addObserver(loginStateObserver)
    }

    override fun onCleared() {
        loginStateProvider.removeObserver(loginStateObserver)
    }

    override fun onLoadingOverlayDismissRequested() {
        // Runs in viewModelScope, so the back action is not emitted if the view model is cleared
        // first.
        viewModelScope.launch {
            _navigationAction.emit(`ProfileLoginNavigationAction$Back`.INSTANCE)
        }
    }

    override fun onMenuItemClicked(menuItem: ProfileMenuItemType) {
        // The when is exhaustive over the enum, so a new ProfileMenuItemType needs a log name here
        // and a branch below.
        val buttonNameForLogging = when (menuItem) {
            ProfileMenuItemType.ACCOUNTS -> "accounts"
            ProfileMenuItemType.EMAIL -> "mail"
            ProfileMenuItemType.PLUS -> "plus"
        }
        // Logged before any navigation, so each click is reported even when the navigation later
        // fails or falls back to the refresh flow.
        reportManager.logClickEvent(buttonNameForLogging, null)
        when (menuItem) {
            ProfileMenuItemType.EMAIL, ProfileMenuItemType.PLUS -> viewModelScope.launch {
                // Read at click time rather than taken from the menu state, so the latest login
                // state decides which uid is used.
                val currentAccount: AccountUid? = when (val loginState = loginStateProvider.loginState()) {
                    is ProfileLoginState.SignedIn -> loginState.accountInfo.uid
                    is ProfileLoginState.WebSignedIn -> loginState.webAccountInfo.uid
                    is ProfileLoginState.SignedOut -> null
                }
                // A signed-out user has no uid to open pages for, so the refresh auth flow runs
                // instead.
                if (currentAccount == null) {
                    refreshAccountAndNavigateToUrl()
                    return@launch
                }
                val navigateResult = navigateFromMenuItemForResult(menuItem, currentAccount)
                // A Result.failure from navigateToMail or navigateToPlus takes the same refresh
                // path as having no account.
                if (navigateResult.isFailure) {
                    refreshAccountAndNavigateToUrl()
                }
            }

            ProfileMenuItemType.ACCOUNTS -> viewModelScope.launch {
                _navigationAction.emit(
                    `ProfileLoginNavigationAction$Screen`(`ProfileLoginScreenType$Browser$ManageAccounts`.INSTANCE)
                )
            }
        }
    }

    /**
     * Items always come in the order email, optional Plus, accounts. Example: SignedIn with
     * country code "ru" and no Plus gives three items, with the native default email as the email
     * subtitle and no Plus subtitle. With country "DE", the Plus item is omitted and two items
     * remain.
     */
    internal fun fetchMenuState(): List<ProfileLoginMenuItemViewState> {
        val state = loginStateProvider.loginState()
        return buildList {
            val webEmail: String? = when (state) {
                is ProfileLoginState.SignedIn -> state.accountInfo.nativeDefaultEmail
                is ProfileLoginState.WebSignedIn -> state.webAccountInfo.email
                is ProfileLoginState.SignedOut -> null
            }
            add(
                ProfileLoginMenuItemViewState(
                    R.string.profile_menu_item_email_title,
                    R.string.profile_menu_item_email_title,
                    webEmail,
                    R.drawable.profile_login_email_icon,
                    ProfileMenuItemType.EMAIL
                )
            )
            val countryCode = ConfigCore.getCountryCode()
            // The country code is re-read on every rebuild. The comparison ignores case, so "ru"
            // and "RU" both show the Plus item.
            if ("RU".equals(countryCode, ignoreCase = true)) {
                val hasActivePlus: Boolean = when (state) {
                    is ProfileLoginState.SignedIn -> state.accountInfo.hasPlus
                    is ProfileLoginState.WebSignedIn -> state.webAccountInfo.hasPlus
                    is ProfileLoginState.SignedOut -> false
                }
                // Resolved to a ready string through application. It is null when Plus is
                // inactive, which includes the signed-out case.
                val plusSubtitle: String? = if (hasActivePlus) {
                    application.getString(R.string.profile_menu_item_plus_active_subtitle)
                } else {
                    null
                }
                add(
                    ProfileLoginMenuItemViewState(
                        R.string.profile_menu_item_plus_title,
                        null,
                        plusSubtitle,
                        R.drawable.profile_login_plus_icon,
                        ProfileMenuItemType.PLUS
                    )
                )
            }
            add(
                ProfileLoginMenuItemViewState(
                    R.string.profile_menu_item_accounts_title,
                    null,
                    null,
                    R.drawable.profile_login_manage_accounts_icon,
                    ProfileMenuItemType.ACCOUNTS
                )
            )
        }
    }

    private suspend fun navigateFromMenuItemForResult(
        menuItem: ProfileMenuItemType,
        currentAccount: AccountUid
    ): Result<Unit> {
        return when (menuItem) {
            ProfileMenuItemType.EMAIL -> webNavigationController.navigateToMail(currentAccount)
            ProfileMenuItemType.PLUS -> webNavigationController.navigateToPlus(currentAccount)
            // onMenuItemClicked never routes ACCOUNTS here. The success branch only keeps the when
            // exhaustive.
            ProfileMenuItemType.ACCOUNTS -> Result.success(Unit)
        }
    }

    /**
     * Suspends until the refresh flow, labelled "login screen", returns. Only Error shows the
     * RefreshAuthFailed snackbar, while Cancel and Success end here with no further action.
     */
    suspend fun refreshAccountAndNavigateToUrl() {
        val refreshParams =
            ProfileLoginAuthFlowController.AuthParams.RefreshAuth("login screen")
        val result = profileAuthFlowController.launch(refreshParams)
        when (result) {
            is ProfileLoginAuthFlowController.AuthResult.Error ->
                snackbarController.show(ProfileLoginSnackbar.RefreshAuthFailed)

            is ProfileLoginAuthFlowController.AuthResult.Cancel,
            ProfileLoginAuthFlowController.AuthResult.Success -> Unit
        }
    }
}
