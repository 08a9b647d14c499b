/*
 * Carries a turbo app's OAuth token, JWT, the granted scopes and any error codes.
 */
package com.yandex.auth.browser.api.result

import com.yandex.auth.browser.api.account.PassportTokenInfo

/** What a turbo app's authorization gives. */
interface PassportTurboAppResult {
    val token: PassportTokenInfo
    val errorCodes: List<String>
    val jwtToken: PassportTurboAppJwtTokenInfo
    val grantedScopes: List<String>
}
