/*
 * Opens a URL for the current account, first running a refresh-auth flow when an account uid
 * exists but no OAuth token is available. navigateAuthorized reads the account and token from the
 * account model and either hands off straight to the navigation controller or goes through
 * refreshAuthAndNavigate. That method launches the auth flow controller and maps its outcome to a
 * Result: an error shows a snackbar and returns the cause, and success navigates with the uid read
 * before the refresh.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common

import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.api.ProfileLoginSnackbar
import com.yandex.browser.profile.login.api.ProfileLoginWebAuthNavigator
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser.ProfileLoginWebNavigationController

internal class ProfileLoginWebAuthNavigatorImpl(
    private val profileLoginAccountProvider: ProfileLoginAccountModel,
    private val webNavigationController: ProfileLoginWebNavigationController,
    private val profileLoginAuthFlowController: ProfileLoginAuthFlowController,
    private val snackbar: MordaStateNotifierImpl
) : ProfileLoginWebAuthNavigator {

    override suspend fun navigateAuthorized(url: String, source: ProfileOpenUrlSource): Result<Unit> {
        val account = profileLoginAccountProvider.account()
        // With no account the uid is null, so the token is never checked and the URL opens with a
        // null uid.
        val uid = account?.uid
        // A signed-in account without a token needs its auth refreshed before navigating
        return if (uid != null && profileLoginAccountProvider.oAuthToken() == null) {
            refreshAuthAndNavigate(uid, url, source)
        } else {
            webNavigationController.navigateToUrl(uid, url, source)
        }
    }

    private suspend fun refreshAuthAndNavigate(uid: AccountUid, url: String, source: ProfileOpenUrlSource): Result<Unit> {
        val command = ProfileLoginAuthFlowController.AuthParams.RefreshAuth(profileLoginSource = "searchapp web navigator")
        return when (val authResult = profileLoginAuthFlowController.launch(command)) {
            // A cancelled refresh reports success but opens nothing, so callers see it the same as
            // a finished navigation.
            ProfileLoginAuthFlowController.AuthResult.Cancel -> Result.success(Unit)
            is ProfileLoginAuthFlowController.AuthResult.Error -> {
                snackbar.show(ProfileLoginSnackbar.RefreshAuthFailed)
                Result.failure<Unit>(authResult.cause)
            }
            ProfileLoginAuthFlowController.AuthResult.Success -> {
                webNavigationController.navigateToUrl(uid, url, source)
            }
        }
    }
}
