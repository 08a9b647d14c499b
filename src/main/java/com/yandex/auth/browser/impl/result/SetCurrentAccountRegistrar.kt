/*
 * Registers the set-current-account flow with an activity result caller and returns a
 * SetCurrentAccountLauncher that shares this registrar's property factory.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.api.result.PassportResultRegistrar
import com.yandex.auth.browser.api.result.SetCurrentAccountProperties
import com.yandex.auth.browser.impl.PassportPropertiesFactory

internal class SetCurrentAccountRegistrar(
    private val propertiesFactory: PassportPropertiesFactory,
    private val contract: ActivityResultContract<*, *>,
    private val callback: ActivityResultCallback<*>?
) : PassportResultRegistrar<SetCurrentAccountProperties> {

    override fun register(caller: ActivityResultCaller): PassportResultLauncher<SetCurrentAccountProperties> {
        // Every register call wraps the stored callback, cast unchecked to accept Any, in
        // PassportSetCurrentAccountCallback and builds a new PassportResultLauncherImpl from the
        // contract, that wrapper and the given caller.
        return SetCurrentAccountLauncher(
            propertiesFactory,
            PassportResultLauncherImpl(contract, PassportSetCurrentAccountCallback(callback as ActivityResultCallback<Any>), caller)
        )
    }
}
