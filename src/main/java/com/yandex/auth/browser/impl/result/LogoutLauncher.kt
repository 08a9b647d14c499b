/*
 * Launches logout by turning api LogoutProperties into passport logout properties and passing them
 * to the registered launcher.
 */
package com.yandex.auth.browser.impl.result

import com.yandex.auth.browser.api.result.LogoutProperties
import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.impl.PassportPropertiesFactory
import com.yandex.passport.api.PassportLogoutProperties
import com.yandex.passport.api.PassportLogoutResult

internal class LogoutLauncher(
    private val propertiesFactory: PassportPropertiesFactory,
    private val impl: PassportResultLauncherImpl<PassportLogoutProperties, PassportLogoutResult>,
) : PassportResultLauncher<LogoutProperties> {

    override fun launch(input: LogoutProperties) {
        // The input is converted first, so impl only receives PassportLogoutProperties, which
        // matches its contract's input type.
        impl.launch(propertiesFactory.createPassportLogoutProperties(input))
    }

    override fun unregister() {
        impl.unregister()
    }

}
