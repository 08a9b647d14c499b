/*
 * Handles silent sign-in requests by launching signInSilently with the given params and this
 * controller in the singleton coroutine scope. Because of this, requestSignIn returns at once.
 */
package com.yandex.browser.profile.login.impl.sync

import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.sync.SyncSignInSilentController
import com.yandex.browser.sync.SyncSignInSilentController.SignInParams

import kotlinx.coroutines.launch

internal class ProfileLoginSyncSignInSilentController(
    private val authFlowController: ProfileLoginAuthFlowControllerImpl,
    private val profileLoginAccountProvider: ProfileLoginAccountModel,
    private val singletonScope: SingletonCoroutineScope,
) : SyncSignInSilentController {
    override fun requestSignIn(params: SignInParams) {
        // Each request starts its own coroutine, and this code does not merge concurrent requests.
        singletonScope.launch {
            signInSilently(params, controller = this@ProfileLoginSyncSignInSilentController)
        }
    }
}
