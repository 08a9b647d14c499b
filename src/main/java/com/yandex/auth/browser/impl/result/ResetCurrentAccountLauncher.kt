/*
 * Runs the reset-current-account flow: launch ignores its Unit input, builds fresh reset
 * properties from the factory and hands them to the wrapped launcher, and unregister forwards to
 * that launcher.
 */
package com.yandex.auth.browser.impl.result

import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.impl.PassportPropertiesFactory
import com.yandex.passport.api.PassportResetCurrentAccountProperties

internal class ResetCurrentAccountLauncher(
    private val propertiesFactory: PassportPropertiesFactory,
    private val impl: PassportResultLauncherImpl<PassportResetCurrentAccountProperties, Result<*>>
) : PassportResultLauncher<Unit> {

    override fun launch(input: Unit) {
        impl.launch(propertiesFactory.createPassportResetCurrentAccountProperties())
    }

    override fun unregister() {
        impl.unregister()
    }
}
