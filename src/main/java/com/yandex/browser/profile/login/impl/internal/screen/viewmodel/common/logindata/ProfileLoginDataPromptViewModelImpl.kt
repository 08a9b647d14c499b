/*
 * Builds the data prompt text from the current login state and keeps it current. The state flow is
 * seeded by one call to fetchDataPromptViewState at construction. An observer registered in init
 * recomputes it whenever account info changes, and onCleared unregisters that observer so the
 * provider stops calling into a cleared view model.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logindata

import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.browser.profile.login.impl.internal.utils.HighlightedParameterizedTextRes
import com.yandex.browser.profile.login.impl.internal.utils.NonHighlightedTextRes
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * See [ProfileLoginDataPromptViewModel].
 */
internal class ProfileLoginDataPromptViewModelImpl(
    private val loginStateProvider: ProfileLoginUiStateProviderImpl,
) : ProfileLoginDataPromptViewModel() {

    /**
     * Property initializers run in declaration order, so this reads the provider's state before
     * the observer exists in init; only later changes reach the flow through the observer.
     */
    internal val _dataPromptViewState = MutableStateFlow(fetchDataPromptViewState())

    override val dataPromptViewState: StateFlow<ProfileLoginDataPromptViewState?> =
        _dataPromptViewState.asStateFlow()

    private val loginStateObserver = ProfileLoginUiStateObserver(
        onStateChanged = { prevState, newState ->
            // Notify only on changes by accountInfo
            if (prevState.accountInfo != newState.accountInfo) {
                // A new login state with equal accountInfo leaves the prompt text as it was.
                _dataPromptViewState.value = fetchDataPromptViewState()
            }
        }
    )

    init {
        loginStateProvider.addObserver(loginStateObserver)
    }

    /**
     * Every branch yields a state, so the result is never null despite the nullable type.
     * Signed-in states other than Expired get highlighted text with the account as parameter;
     * Expired, signed-out and web-signed-in states get plain text.
     */
    fun fetchDataPromptViewState(): ProfileLoginDataPromptViewState? {
        val loginState = loginStateProvider.loginState()

        val textRes = when (loginState) {
            is ProfileLoginState.SignedIn.FullySignedIn,
            is ProfileLoginState.SignedIn.Offline,
            is ProfileLoginState.SignedIn.SyncDisabled,
            is ProfileLoginState.SignedIn.SyncEnabledNoData,
            -> {
                // When nativeDefaultEmail is null, the primary display name fills the highlighted
                // parameter instead.
                val accountInfo = loginState.accountInfo
                HighlightedParameterizedTextRes(
                    R.string.profile_login_screen_data_prompt_end_signed_in_text,
                    accountInfo.nativeDefaultEmail ?: accountInfo.primaryDisplayName
                )
            }

            is ProfileLoginState.SignedIn.Expired,
            ProfileLoginState.SignedOut,
            is ProfileLoginState.WebSignedIn,
            -> NonHighlightedTextRes(R.string.profile_login_screen_data_prompt_end_text)
        }

        return ProfileLoginDataPromptViewState(textRes)
    }

    override fun onCleared() {
        loginStateProvider.removeObserver(loginStateObserver)
    }
}
