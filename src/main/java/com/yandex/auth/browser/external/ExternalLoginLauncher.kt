/*
 * Adapts a generic PassportResultLauncherImpl to the login-only PassportResultLauncher interface
 * by passing each launch and unregister call straight to the wrapped instance, which holds any
 * state.
 */
package com.yandex.auth.browser.external

import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.impl.result.PassportResultLauncherImpl
import com.yandex.passport.api.PassportAuthorizationResult
import com.yandex.passport.api.PassportLoginProperties

class ExternalLoginLauncher(
    private val impl: PassportResultLauncherImpl<PassportLoginProperties, PassportAuthorizationResult>
): PassportResultLauncher<PassportLoginProperties> {
    override fun launch(input: PassportLoginProperties) {
        impl.launch(input)
    }

    override fun unregister() {
        impl.unregister()
    }
}
