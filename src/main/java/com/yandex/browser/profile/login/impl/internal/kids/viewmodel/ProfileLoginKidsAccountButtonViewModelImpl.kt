/*
 * Decides whether the kids-account button is shown. The companion function reads the configured
 * country code and the current login state, and wraps the resulting flag in a
 * ProfileLoginKidsAccountButtonState.
 */
package com.yandex.browser.profile.login.impl.internal.kids.viewmodel

import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.config.di.isKidModeEnabled

internal class ProfileLoginKidsAccountButtonViewModelImpl : ProfileLoginKidsAccountButtonViewModel() {

    internal companion object {
        fun fetchViewState(
            loginState: ProfileLoginState,
        ): ProfileLoginKidsAccountButtonState {
            // The result does not affect the button visibility.
            isKidModeEnabled()
            // Visible only for country codes RU or BY, in any letter case, and only when the
            // account is not a child. A signed-in account is checked through PassportAccountUtils
            // and a web account through its own isChild flag. Signed out always passes the account
            // check: "by" with SignedOut gives true, while "KZ" gives false whatever the state.
            val isButtonVisible = ConfigCore.getCountryCode().let { countryCode ->
                ("RU".equals(countryCode, ignoreCase = true) || "BY".equals(countryCode, ignoreCase = true)) &&
                        when (loginState) {
                            is ProfileLoginState.SignedIn -> !PassportAccountUtils.isChild(loginState.accountInfo)
                            is ProfileLoginState.SignedOut -> true
                            is ProfileLoginState.WebSignedIn -> !loginState.webAccountInfo.isChild
                        }
            }
            return ProfileLoginKidsAccountButtonState(
                isButtonVisible
            )
        }
    }
}
