/*
 * Builds logout launchers. register pairs the logout contract with a PassportLogoutCallback, which
 * translates passport logout results into api results, registers both with the caller and wraps
 * the registration in a LogoutLauncher.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.auth.browser.api.result.LogoutProperties
import com.yandex.auth.browser.api.result.PassportResultRegistrar
import com.yandex.auth.browser.impl.PassportPropertiesFactory

internal class LogoutRegistrar(
    private val propertiesFactory: PassportPropertiesFactory,
    private val contract: ActivityResultContract<*, *>,
    private val callback: ActivityResultCallback<*>?,
) : PassportResultRegistrar<LogoutProperties> {

    /**
     * Unlike login, no fake result is involved here, and each call makes a new registration on the
     * given caller.
     */
    override fun register(activityResultCaller: ActivityResultCaller): LogoutLauncher =
        LogoutLauncher(
            propertiesFactory,
            PassportResultLauncherImpl(
                contract,
                @Suppress("UNCHECKED_CAST")
                PassportLogoutCallback(callback as ActivityResultCallback<Any?>),
                activityResultCaller,
            ),
        )

}
