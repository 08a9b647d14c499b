/*
 * Registers a launcher for passport's phone binding screen and returns a wrapper that converts
 * BindPhoneProperties through the properties factory before each launch.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.auth.browser.api.result.BindPhoneProperties
import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.api.result.PassportResultRegistrar
import com.yandex.auth.browser.impl.PassportPropertiesFactory

/** Registers the phone binding screen; its properties are turned into passport's on each launch. */
internal class BindPhoneRegistrar(
    private val propertiesFactory: PassportPropertiesFactory,
    private val contract: ActivityResultContract<*, *>,
    private val callback: ActivityResultCallback<*>?,
) : PassportResultRegistrar<BindPhoneProperties> {

    /**
     * Registration happens here, once per caller; the returned wrapper reuses that single
     * registration for every launch.
     */
    override fun register(caller: ActivityResultCaller): PassportResultLauncher<BindPhoneProperties> {
        // The browser's callback is wrapped in PassportLoginCallback before registration.
        @Suppress("UNCHECKED_CAST")
        val impl = PassportResultLauncherImpl<Any?, Any?>(contract, PassportLoginCallback(callback as ActivityResultCallback<Any?>), caller)
        return object : PassportResultLauncher<BindPhoneProperties> {
            override fun launch(input: BindPhoneProperties) {
                impl.launch(propertiesFactory.createPassportBindPhoneProperties(input))
            }

            // unregister passes straight to the underlying launcher; the wrapper keeps no state of
            // its own.
            override fun unregister() {
                impl.unregister()
            }
        }
    }
}
