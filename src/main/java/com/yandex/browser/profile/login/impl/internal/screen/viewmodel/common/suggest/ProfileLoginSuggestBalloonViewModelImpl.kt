/*
 * Drives a sign-in suggestion balloon by mapping the current profile login state to either a
 * hidden state or a shown state with an icon, title and button text, and by running the matching
 * auth flow when the user confirms. The view state is computed once at construction and recomputed
 * whenever the login state provider notifies the registered observer, and after any successful
 * auth flow. Confirm and reject clicks are logged with the optional source from the creation
 * extras, and rejecting a web sign-in suggestion is persisted so the promo holder can stop
 * offering it. Auth failures surface as snackbars, while cancellations are silent.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.popup.LoginStateListener
import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthResult
import com.yandex.browser.profile.login.api.ProfileLoginSnackbar
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.profile.login.impl.internal.promo.ProfileLoginPromoStateHolder
import com.yandex.browser.profile.login.impl.internal.utils.HighlightedParameterizedTextRes
import com.yandex.browser.profile.login.impl.internal.utils.NonHighlightedTextRes
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.yatagan.Lazy
import com.yandex.yazeka.R
import com.yandex.browser.compose.toImageBitmap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.datasync.DatasyncUriAppBridge

class ProfileLoginSuggestBalloonViewModelImpl(
    val loginStateProvider: ProfileLoginUiStateProviderImpl,
    val loginPromoStateHolder: ProfileLoginPromoStateHolder,
    profileAuthFlowController: ProfileLoginAuthFlowControllerImpl,
    extras: CreationExtras,
    private val reportManager: ClidProviderHolder,
    private val snackbarController: MordaStateNotifierImpl,
    val syncManager: Lazy<Any>,
    private val stateFetcher: DatasyncUriAppBridge,
) : ProfileLoginSuggestBalloonViewModel() {

    /**
     * Narrowed to the API interface so the rest of the class only uses the controller's public
     * launch contract.
     */
    private val profileAuthFlowController: ProfileLoginAuthFlowController = profileAuthFlowController

    /**
     * These three extras are declared before `_viewState` because its initializer calls
     * fetchViewState, which reads them; moving them below would make that first computation see
     * default values.
     */
    private val showAvatarInExpiredState = extras[ShowAvatarInExpiredState] ?: false

    /**
     * Defaults to true, so without the extra a signed-out user still sees the balloon.
     */
    private val showSignedOutState = extras[ShowSignedOutState] ?: true

    /**
     * May be null; it is passed as-is to every click log call.
     */
    private val extraSource = extras[ExtraSource]

    /**
     * Seeded synchronously with the state at creation time, so collectors never see an empty or
     * loading value.
     */
    internal val _viewState = MutableStateFlow(fetchViewState())
    override val viewState = _viewState.asStateFlow()

    /**
     * Recomputes the whole view state from scratch on each notification rather than patching the
     * previous value.
     */
    private val loginStateObserver = LoginStateListener {
        _viewState.value = fetchViewState()
    }

    init {
        // Paired with removal in onCleared; without it the provider would keep calling into a
        // cleared view model.
        loginStateProvider.addObserver(loginStateObserver)
    }

    /**
     * The click is logged even when a sign-in is already running and the call returns early.
     */
    override fun onSignInPromoConfirmed() {
        reportManager.logClickEvent("promo accept", extraSource)
        if (signInJob != null) return

        // The job is stored before the completion handler is attached, so a job that
        // finishes right away still clears it.
        viewModelScope.launch {
            // Picks the auth flow from the current login state: sync-related states enable sync,
            // Expired refreshes auth, and both web-signed-in and signed-out log in with all data
            // types. For example, WebSignedIn passes the web account's uid, while SignedOut passes
            // null so the user chooses an account. Offline and FullySignedIn do nothing, matching
            // the balloon being hidden for them.
            when (val state = loginStateProvider.loginState()) {
                is ProfileLoginState.SignedIn.SyncDisabled,
                is ProfileLoginState.SignedIn.SyncEnabledNoData -> enableSyncInProfile()

                is ProfileLoginState.SignedIn.Expired -> refreshProfileAuth()
                is ProfileLoginState.SignedIn.Offline,
                is ProfileLoginState.SignedIn.FullySignedIn -> Unit

                is ProfileLoginState.WebSignedIn -> signInProfile(state.webAccountInfo.accountUid, ProfileDataTypes.All)
                is ProfileLoginState.SignedOut -> signInProfile(null, ProfileDataTypes.All)
            }
        }.also { signInJob = it }.invokeOnCompletion {
            signInJob = null
        }
    }

    override fun onSignInPromoRejected() {
        reportManager.logClickEvent("promo close", extraSource)

        // Only the web sign-in suggestion records a dismissal; rejecting in any other state only
        // logs the click.
        when (loginStateProvider.loginState()) {
            is ProfileLoginState.WebSignedIn -> {
                // Writes the persistent flag first and then updates the in-memory flow, so
                // observers of the flow and later sessions agree.
                CommonPreferences.setBoolean("profile_login.sign_in_by_web_suggest_dismissed", true)
                loginPromoStateHolder._isWebSignInPromoDismissedFlow.value = true
            }

            is ProfileLoginState.SignedIn -> {}
            is ProfileLoginState.SignedOut -> {}
        }
    }

    /**
     * Any running sign-in job is cancelled with viewModelScope by the base class; here only the
     * observer is detached.
     */
    override fun onCleared() {
        loginStateProvider.removeObserver(loginStateObserver)
    }

    internal fun fetchViewState(): ProfileLoginSuggestBalloonViewState {
        // The state is read through the bridge's startup provider cast to the concrete provider,
        // not through the loginStateProvider field.
        val loginState = (stateFetcher.mStartupManagerProvider.get() as ProfileLoginUiStateProviderImpl).loginState()
        return when (val state = loginState) {
            is ProfileLoginState.SignedIn.Offline,
            is ProfileLoginState.SignedIn.FullySignedIn -> {
                ProfileLoginSuggestBalloonViewState.Hidden
            }

            is ProfileLoginState.SignedIn.SyncDisabled,
            is ProfileLoginState.SignedIn.SyncEnabledNoData -> {
                // Both sync states share one text pair. The Expired branch's avatar flag is also
                // applied here.
                DatasyncUriAppBridge.createShownState(
                    state as ProfileLoginState.SignedIn,
                    R.string.profile_login_screen_sign_in_turned_off_sync_suggest_text,
                    R.string.profile_login_screen_sign_in_turned_off_sync_button_text,
                    showAvatarInExpiredState,
                )
            }

            is ProfileLoginState.SignedIn.Expired -> {
                DatasyncUriAppBridge.createShownState(
                    state,
                    R.string.profile_login_screen_sign_in_expired_suggest_text,
                    R.string.profile_login_screen_sign_in_auth_expired_button_text,
                    showAvatarInExpiredState,
                )
            }

            is ProfileLoginState.WebSignedIn -> {
                // Icon data comes from the web account, with the drawable converted to an image
                // bitmap each time the state is computed.
                val icon = with(state.webAccountInfo) {
                    ProfileLoginSuggestBalloonIcon.WebSignIn(
                        hasPlus = hasPlus,
                        avatarBitmap = state.avatarDrawable.toImageBitmap(),
                        isChild = isChild,
                    )
                }

                // Highlighted texts take the account's email and display name as parameters, and
                // the balloon can be closed, which routes to onSignInPromoRejected.
                ProfileLoginSuggestBalloonViewState.Shown(
                    icon = icon,
                    title = HighlightedParameterizedTextRes(
                        R.string.profile_login_screen_sign_in_by_web_suggest_text,
                        state.webAccountInfo.email,
                    ),
                    button = HighlightedParameterizedTextRes(
                        R.string.profile_login_screen_sign_in_web_signed_in_button_text_2,
                        state.webAccountInfo.displayName,
                    ),
                    closeVisible = true,
                )
            }

            is ProfileLoginState.SignedOut -> {
                // When hidden by the extra, a signed-out user gets the same Hidden state as a
                // fully signed-in one.
                if (showSignedOutState) {
                    ProfileLoginSuggestBalloonViewState.Shown(
                        icon = ProfileLoginSuggestBalloonIcon.Id,
                        title = NonHighlightedTextRes(R.string.profile_login_screen_sign_in_suggest_text),
                        button = NonHighlightedTextRes(R.string.profile_login_screen_sign_in_signed_out_button_text),
                        closeVisible = false,
                    )
                } else {
                    ProfileLoginSuggestBalloonViewState.Hidden
                }
            }
        }
    }

    /**
     * Non-null only while a confirm-triggered flow runs. It guards against launching a second flow
     * on repeated clicks.
     */
    var signInJob: Job? = null

    suspend fun enableSyncInProfile() {
        val result = profileAuthFlowController.launch(
            AuthParams.EnableSync(),
        )

        // Only an Error result yields a failure here; a cancelled flow produces no snackbar.
        val error = handleAuthResult(result).exceptionOrNull()
        if (error != null) {
            snackbarController.show(ProfileLoginSnackbar.EnableSyncFailed)
        }
    }

    suspend fun refreshProfileAuth() {
        val result = profileAuthFlowController.launch(
            AuthParams.RefreshAuth("suggest balloon"),
        )

        val error = handleAuthResult(result).exceptionOrNull()
        if (error != null) {
            snackbarController.show(ProfileLoginSnackbar.RefreshAuthFailed)
        }
    }

    /**
     * A successful flow re-reads the view state so the balloon updates or hides immediately,
     * without waiting for an observer notification. Cancel maps to success without a refresh, and
     * Error carries its cause as a failure for the caller to report.
     */
    private fun handleAuthResult(result: AuthResult): Result<Unit> {
        return when (result) {
            is AuthResult.Success -> {
                _viewState.value = fetchViewState()
                Result.success(Unit)
            }

            is AuthResult.Cancel -> Result.success(Unit)
            is AuthResult.Error -> Result.failure(result.cause)
        }
    }

    suspend fun signInProfile(uid: AccountUid?, types: ProfileDataTypes) {
        // A known uid selects that account directly, and a null uid leaves the account choice to
        // the flow; both tag the request with the same source string.
        val result = profileAuthFlowController.launch(
            if (uid != null) {
                AuthParams.Login.Specified(
                    profileLoginSource = "suggest balloon",
                    enableData = types,
                    accountUid = uid,
                )
            } else {
                AuthParams.Login.Unspecified(
                    profileLoginSource = "suggest balloon",
                    enableData = types,
                )
            }
        )

        val error = handleAuthResult(result).exceptionOrNull()
        if (error != null) {
            snackbarController.show(ProfileLoginSnackbar.LoginFailed)
        }
    }
}
