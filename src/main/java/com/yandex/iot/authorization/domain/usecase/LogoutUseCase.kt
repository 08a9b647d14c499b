package com.yandex.iot.authorization.domain.usecase

import com.yandex.passport.common.domain.ResultAwareUseCase
import com.galraro.cookies.domain.asSuccessResult
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.authorization.services.ui.AuthorizationUiRequest
import com.yandex.iot.authorization.services.ui.AuthorizationUiResponse
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$LoggedOut`
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$Failure`
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$Authorized`

class LogoutUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val uiAuthorizationUseCase: UiAuthorizationUseCase,
) : ResultAwareUseCase<AuthorizationAccount, Unit>(dispatchers.default) {

    /**
     * Only LoggedOut counts as success. A UI failure passes its own error through, and an
     * Authorized reply to a logout becomes AuthorizationException.Ui.
     */
    override suspend fun run(input: AuthorizationAccount) =
        uiAuthorizationUseCase.execute(AuthorizationUiRequest.Logout(input.uid)).let {
            when (it) {
                `AuthorizationUiResponse$LoggedOut`.INSTANCE -> Unit.asSuccessResult()
                is `AuthorizationUiResponse$Failure` -> Result.failure(it.error)
                is `AuthorizationUiResponse$Authorized` -> Result.failure(AuthorizationException.Ui())
            }
        }
}
