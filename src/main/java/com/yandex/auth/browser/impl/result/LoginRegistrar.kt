/*
 * Builds login launchers. register joins the contract to a PassportLoginCallback, which translates
 * passport authorization results for the stored callback. It then wraps that registration in a
 * LoginLauncher, which converts LoginProperties through the properties factory.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.auth.browser.api.result.LoginProperties
import com.yandex.auth.browser.api.result.PassportResultRegistrar
import com.yandex.auth.browser.impl.PassportPropertiesFactory

internal class LoginRegistrar(
    private val propertiesFactory: PassportPropertiesFactory,
    private val contract: ActivityResultContract<*, *>,
    private val callback: ActivityResultCallback<*>?,
    private val fakeLoginResult: FakeLoginResult,
) : PassportResultRegistrar<LoginProperties> {

    /**
     * Each call makes a new registration on the given caller. The callback is cast to accept Any?
     * so that the translated api results fit it.
     */
    override fun register(activityResultCaller: ActivityResultCaller): LoginLauncher =
        LoginLauncher(
            propertiesFactory,
            PassportResultLauncherImpl(
                contract,
                PassportLoginCallback(
                    @Suppress("UNCHECKED_CAST")
                    (callback as ActivityResultCallback<Any?>),
                    fakeLoginResult,
                ),
                activityResultCaller,
            ),
        )

}
