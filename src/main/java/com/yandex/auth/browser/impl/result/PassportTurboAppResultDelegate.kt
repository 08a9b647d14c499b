/*
 * Adapts a passport library turbo-app result to this module's PassportTurboAppResult, reading each
 * property from the wrapped result on every access.
 */
package com.yandex.auth.browser.impl.result

import com.yandex.auth.browser.api.account.PassportTokenInfo
import com.yandex.auth.browser.api.result.PassportTurboAppJwtTokenInfo
import com.yandex.auth.browser.api.result.PassportTurboAppResult
import com.yandex.auth.browser.impl.PassportTurboAppJwtTokenDelegate
import com.yandex.auth.browser.impl.account.PassportTokenInfoDelegate

internal class PassportTurboAppResultDelegate(
    private val result: com.yandex.passport.api.PassportTurboAppResult
) : PassportTurboAppResult {

    /**
     * Builds a new PassportTokenInfoDelegate on each get, so two reads give distinct wrapper
     * objects over the same token.
     */
    override val token: PassportTokenInfo
        get() = PassportTokenInfoDelegate(result.token)

    override val errorCodes: List<String>
        get() = result.flowErrorCodes

    override val jwtToken: PassportTurboAppJwtTokenInfo
        get() = PassportTurboAppJwtTokenDelegate(result.jwtToken)

    override val grantedScopes: List<String>
        get() = result.grantedScopes
}
