/*
 * Logs an account out by sending a logout request for its uid through the UI authorization flow,
 * then turning the UI's reply into a Result on the default dispatcher.
 */
package com.yandex.iot.authorization.domain.usecase

import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.authorization.services.ui.AuthorizationUiRequest
import com.yandex.iot.authorization.services.ui.AuthorizationUiResponse
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$LoggedOut`
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$Failure`

class LogoutUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val uiAuthorizationUseCase: UiAuthorizationUseCase,
) : ResultAwareUseCase<AuthorizationAccount, Unit>(dispatchers.default) {

    override suspend fun run(input: AuthorizationAccount): Result<Unit> =
        uiAuthorizationUseCase.execute(AuthorizationUiRequest.Logout(uid = input.uid)).let {
            // A LoggedOut reply means success, and a Failure passes its own error through. Any
            // other reply becomes a UI authorization exception with code 1.
            when (it) {
                `AuthorizationUiResponse$LoggedOut`.INSTANCE -> Result.success(Unit)
                is `AuthorizationUiResponse$Failure` -> Result.failure(it.error)
                else -> Result.failure(AuthorizationException.Ui(1)) // Authorized
            }
        }
}
