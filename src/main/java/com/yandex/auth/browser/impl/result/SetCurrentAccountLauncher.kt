/*
 * Runs the set-current-account flow: launch converts the caller's SetCurrentAccountProperties into
 * the passport library's properties through the factory and passes them to the wrapped launcher,
 * and unregister simply forwards.
 */
package com.yandex.auth.browser.impl.result

import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.api.result.SetCurrentAccountProperties
import com.yandex.auth.browser.impl.PassportPropertiesFactory
import com.yandex.passport.api.PassportSetCurrentAccountProperties

internal class SetCurrentAccountLauncher(
    private val propertiesFactory: PassportPropertiesFactory,
    private val impl: PassportResultLauncherImpl<PassportSetCurrentAccountProperties, Result<*>>
) : PassportResultLauncher<SetCurrentAccountProperties> {
    override fun launch(input: SetCurrentAccountProperties) {
        // Properties are created anew on every launch, so each call reflects its own input.
        impl.launch(propertiesFactory.createPassportSetCurrentAccountProperties(input))
    }

    override fun unregister() {
        impl.unregister()
    }
}
