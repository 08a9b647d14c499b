/*
 * Wraps a typed passport launcher so callers launch with the browser's LoginProperties, converted
 * through the factory at each launch.
 */
package com.yandex.auth.browser.impl.result

import com.yandex.auth.browser.api.result.LoginProperties
import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.impl.PassportPropertiesFactory
import com.yandex.passport.api.PassportAuthorizationResult
import com.yandex.passport.api.PassportLoginProperties

/** Opens passport's login screen with the browser's login properties turned into passport's. */
internal class LoginLauncher(
    private val propertiesFactory: PassportPropertiesFactory,
    private val impl: PassportResultLauncherImpl<PassportLoginProperties, PassportAuthorizationResult>,
) : PassportResultLauncher<LoginProperties> {

    override fun launch(input: LoginProperties) {
        // Conversion happens per launch, so each call uses the properties it is given.
        impl.launch(propertiesFactory.createPassportLoginProperties(input))
    }

    override fun unregister() {
        // Forwards to the wrapped launcher, which holds the registration.
        impl.unregister()
    }
}
