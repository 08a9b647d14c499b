/*
 * Serves the teaser's account needs from the profile-login module: sign-in state comes from the
 * account model, and login starts asynchronously on a singleton coroutine scope.
 */
package ru.yandex.searchplugin.morda.teaser.account

import android.content.Context

import coil.util.isSignedIn

import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel

import kotlinx.coroutines.launch

public class ProfileLoginTeaserAccountDelegate(
    @JvmField val accountProvider: ProfileLoginAccountModel,
    @JvmField val authFlowActivityLauncher: com.yandex.yatagan.Lazy<Any>,
    @JvmField val singletonCoroutineScope: SingletonCoroutineScope
) : TeaserAccountDelegate {
    override fun isLoggedIn(): Boolean {
        return accountProvider.isSignedIn
    }

    override fun launchAuthFlow(context: Context) {
        // The controller is fetched lazily inside the coroutine, so this returns before the login
        // flow starts.
        singletonCoroutineScope.launch {
            (authFlowActivityLauncher.get() as ProfileLoginAuthFlowController).launch(
                ProfileLoginAuthFlowController.AuthParams.Login.Unspecified("searchapp account teaser")
            )
        }
    }
}
