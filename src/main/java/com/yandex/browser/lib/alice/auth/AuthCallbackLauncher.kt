/*
 * Adapts an ActivityResultLauncher so that launching it starts the auth activity through the
 * owner, passing the stored success and failure callbacks.
 */
package com.yandex.browser.lib.alice.auth

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.coroutineScope
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams
import com.yandex.browser.speech.alice.BroAliceActivity
import kotlinx.coroutines.launch

class AuthCallbackLauncher(
    successCallback: (() -> Unit)?,
    failureCallback: (() -> Unit)?,
    val activity: BroAliceActivity,
    val owner: AuthActivityLauncherProviderImpl,
) : ActivityResultLauncher<Any>() {

    var _successCallback: (() -> Unit)? = successCallback
    var _failureCallback: (() -> Unit)? = failureCallback

    override fun launch(input: Any, options: ActivityOptionsCompat?) {
        // The input must be an AuthParams; any other type throws ClassCastException here.
        val authParams = input as AuthParams
        // Runs in the activity's lifecycle coroutine scope, so the work is cancelled once that
        // lifecycle is destroyed; the callback fields are read inside the coroutine.
        activity.lifecycle.coroutineScope.launch {
            owner.startAuthActivity(authParams, _successCallback, _failureCallback)
        }
    }

    override val contract: ActivityResultContract<Any, *>
        get() = throw UnsupportedOperationException()

    /**
     * After the callbacks are cleared, later launches pass null for both.
     */
    override fun unregister() {
        _successCallback = null
        _failureCallback = null
    }
}
