/*
 * Registers the turbo-app authorization flow with an activity result caller; unlike the account
 * registrars, it also passes an exception handler into the result callback.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.auth.browser.api.result.PassportResultRegistrar
import com.yandex.auth.browser.api.result.TurboAppAuthProperties
import com.yandex.auth.browser.impl.PassportExceptionHandler
import com.yandex.auth.browser.impl.PassportPropertiesFactory

internal class TurboAppAuthRegistrar(
    private val propertiesFactory: PassportPropertiesFactory,
    private val contract: ActivityResultContract<*, *>,
    private val callback: ActivityResultCallback<*>?,
    private val exceptionHandler: PassportExceptionHandler
) : PassportResultRegistrar<TurboAppAuthProperties> {
    /**
     * Returns TurboAppAuthLauncher directly; each call wraps the stored callback, cast unchecked
     * to accept Any, together with the exception handler in PassportTurboAppResultCallback and
     * registers it with the caller.
     */
    override fun register(caller: ActivityResultCaller): TurboAppAuthLauncher {
        return TurboAppAuthLauncher(
            propertiesFactory,
            PassportResultLauncherImpl(
                contract,
                PassportTurboAppResultCallback(callback as ActivityResultCallback<Any>, exceptionHandler),
                caller
            )
        )
    }
}
