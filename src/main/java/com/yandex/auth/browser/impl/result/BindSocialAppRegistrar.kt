/*
 * Registers a launcher for passport's social application binding screen and returns a wrapper that
 * converts BindSocialAppProperties before each launch.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.auth.browser.api.result.BindSocialAppProperties
import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.api.result.PassportResultRegistrar
import com.yandex.auth.browser.impl.PassportPropertiesFactory

/** Registers the social application binding screen; its properties are turned into passport's on each launch. */
internal class BindSocialAppRegistrar(
    private val propertiesFactory: PassportPropertiesFactory,
    private val contract: ActivityResultContract<*, *>,
    private val callback: ActivityResultCallback<*>?,
) : PassportResultRegistrar<BindSocialAppProperties> {

    override fun register(caller: ActivityResultCaller): PassportResultLauncher<BindSocialAppProperties> {
        // Unlike the phone and delete registrars, this one passes the browser's callback to the
        // launcher unwrapped.
        val impl = PassportResultLauncherImpl<Any?, Any?>(contract, callback as ActivityResultCallback<*>, caller)
        return object : PassportResultLauncher<BindSocialAppProperties> {
            override fun launch(input: BindSocialAppProperties) {
                // The factory may return null here, and that value is launched as is.
                impl.launch(propertiesFactory.createPassportBindSocialAppProperties(input))
            }

            // unregister forwards to the single underlying registration.
            override fun unregister() {
                impl.unregister()
            }
        }
    }
}
