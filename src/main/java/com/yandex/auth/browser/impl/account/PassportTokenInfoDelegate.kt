/*
 * Exposes passport's token through the browser's token interface, reading token.value on every
 * access.
 */
package com.yandex.auth.browser.impl.account

import com.yandex.auth.browser.api.account.PassportTokenInfo
import com.yandex.passport.api.PassportToken

/** Shows passport's token as the browser's. */
internal class PassportTokenInfoDelegate(private val token: PassportToken) : PassportTokenInfo {
    override val value: String
        get() = token.value
}
