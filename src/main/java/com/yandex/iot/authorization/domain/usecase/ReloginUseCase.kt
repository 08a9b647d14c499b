/*
 * Re-authorizes an existing account by its uid. It sends a Relogin request to the UI authorization
 * use case and turns the UI's reply into a Result. The ResultAwareUseCase base is given the
 * default dispatcher from the injected dispatchers.
 */
package com.yandex.iot.authorization.domain.usecase

import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.authorization.services.ui.AuthorizationUiRequest
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$Authorized`
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$Failure`
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.interfaces.auth.AuthorizationUid

/**
 * Signs the given account in again through the authorization UI. Authorized yields its account,
 * Failure its error; any other reply fails as AuthorizationException.Ui(1) (Failed).
 */
class ReloginUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val uiAuthorizationUseCase: UiAuthorizationUseCase,
) : ResultAwareUseCase<AuthorizationUid, AuthorizationAccount>(dispatchers.default) {

    /**
     * Only an Authorized reply can produce a success, so a caller that gets success always has an
     * account in hand; every unmatched reply type falls to the else branch.
     */
    override suspend fun run(params: AuthorizationUid): Result<AuthorizationAccount> =
        when (val response = uiAuthorizationUseCase.execute(AuthorizationUiRequest.Relogin(uid = params))) {
            is `AuthorizationUiResponse$Authorized` -> Result.success(response.account)
            is `AuthorizationUiResponse$Failure` -> Result.failure(response.error)
            else -> Result.failure(AuthorizationException.Ui(1))
        }
}
