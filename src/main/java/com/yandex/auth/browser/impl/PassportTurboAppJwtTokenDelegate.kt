/*
 * Exposes passport's JWT through the browser's token interface, reading token.value on every
 * access.
 */
package com.yandex.auth.browser.impl

import com.yandex.auth.browser.api.result.PassportTurboAppJwtTokenInfo
import com.yandex.passport.internal.entities.JwtToken

/** Shows passport's JWT as the browser's. */
internal class PassportTurboAppJwtTokenDelegate(private val token: JwtToken) : PassportTurboAppJwtTokenInfo {
    override val value: String
        get() = token.value
}
