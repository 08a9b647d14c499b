/*
 * Runs the turbo-app authorization flow by mapping TurboAppAuthProperties to the passport
 * library's properties through the factory on each launch and forwarding them, and unregistration,
 * to the wrapped launcher.
 */
package com.yandex.auth.browser.impl.result

import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.api.result.TurboAppAuthProperties
import com.yandex.auth.browser.impl.PassportPropertiesFactory
import com.yandex.passport.api.PassportTurboAppAuthProperties

internal class TurboAppAuthLauncher(
    private val propertiesFactory: PassportPropertiesFactory,
    private val impl: PassportResultLauncherImpl<PassportTurboAppAuthProperties, Result<*>>
) : PassportResultLauncher<TurboAppAuthProperties> {
    override fun launch(input: TurboAppAuthProperties) {
        impl.launch(propertiesFactory.createPassportTurboAppAuthProperties(input))
    }

    override fun unregister() {
        impl.unregister()
    }
}
