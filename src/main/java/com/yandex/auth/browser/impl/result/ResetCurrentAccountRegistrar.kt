/*
 * Registers the reset-current-account flow with an activity result caller, pairing the given
 * contract with a callback wrapper and returning a launcher over that registration.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.api.result.PassportResultRegistrar
import com.yandex.auth.browser.impl.PassportPropertiesFactory

internal class ResetCurrentAccountRegistrar(
    private val propertiesFactory: PassportPropertiesFactory,
    private val contract: ActivityResultContract<*, *>,
    private val callback: ActivityResultCallback<*>?
) : PassportResultRegistrar<Unit> {

    override fun register(caller: ActivityResultCaller): PassportResultLauncher<Unit> {
        // Each register call builds a new PassportResultLauncherImpl with the caller, wrapping the
        // stored callback, cast unchecked to accept Any, in PassportResetCurrentAccountCallback.
        return ResetCurrentAccountLauncher(
            propertiesFactory,
            PassportResultLauncherImpl(contract, PassportResetCurrentAccountCallback(callback as ActivityResultCallback<Any>), caller)
        )
    }
}
