/*
 * Builds the change-auth button's view state from the login state, passing true only for a fully
 * signed-in profile and false for signed-out or web-only sign-in.
 */
package com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.button

import com.yandex.browser.profile.login.api.ProfileLoginState

internal class ProfileLoginChangeAuthButtonViewModelImpl(
) : ProfileLoginChangeAuthButtonViewModel() {
    companion object {
        /**
         * The when has no else branch, so it compiles only while it covers every ProfileLoginState
         * subtype, and any new subtype needs a branch here.
         */
        fun fetchViewState(state: ProfileLoginState): ProfileLoginChangeAuthButtonState = when (state) {
            is ProfileLoginState.SignedIn -> ProfileLoginChangeAuthButtonState(true)
            is ProfileLoginState.SignedOut, is ProfileLoginState.WebSignedIn -> ProfileLoginChangeAuthButtonState(
                false
            )
        }
    }

}
