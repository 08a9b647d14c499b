/*
 * Keeps a result contract, an optional callback and a FakeLoginResult until an
 * ActivityResultCaller is supplied. It then builds a login launcher bound to that caller, and each
 * register call yields a fresh launcher.
 */
package com.yandex.auth.browser.external

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract

import com.yandex.auth.browser.api.result.PassportResultRegistrar
import com.yandex.auth.browser.impl.result.FakeLoginResult
import com.yandex.auth.browser.impl.result.PassportLoginCallback
import com.yandex.auth.browser.impl.result.PassportResultLauncherImpl
import com.yandex.passport.api.PassportLoginProperties

class ExternalLoginRegistrar(
    private val contract: ActivityResultContract<*, *>,
    private val callback: ActivityResultCallback<*>?,
    private val fakeLoginResult: FakeLoginResult,
): PassportResultRegistrar<PassportLoginProperties> {
    override fun register(caller: ActivityResultCaller): ExternalLoginLauncher {
        return ExternalLoginLauncher(
            impl = PassportResultLauncherImpl(
                contract, PassportLoginCallback(callback as ActivityResultCallback<Any?>, fakeLoginResult), caller
            )
        )
    }
}
