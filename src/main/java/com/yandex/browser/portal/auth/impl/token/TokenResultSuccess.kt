/*
 * Successful token outcome holding the passport token info, printed as Success(token=...).
 */
package com.yandex.browser.portal.auth.impl.token

import com.yandex.auth.browser.api.account.PassportTokenInfo

internal data class TokenResultSuccess(
    val token: PassportTokenInfo
) : TokenResult {
    override fun toString(): String = "Success(token=$token)"
}
