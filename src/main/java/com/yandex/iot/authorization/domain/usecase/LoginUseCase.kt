package com.yandex.iot.authorization.domain.usecase

import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.authorization.services.ui.AuthorizationUiRequest.Authorization
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$Authorized` as Authorized
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$Failure` as Failure
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.splash.state.SplashScreenAction
import com.yandex.iot.splash.state.`SplashScreenAction$Dismiss`

class LoginUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val uiAuthorizationUseCase: UiAuthorizationUseCase,
    private val splashIntentHandler: SuspendConsumer<SplashScreenAction>,
) : ResultAwareUseCase<Unit, AuthorizationAccount>(dispatchers.getDefault()) {

    /**
     * Authorized yields its account; Failure and LoggedOut both become failed results.
     */
    override suspend fun run(params: Unit): Result<AuthorizationAccount> =
        when (val response = uiAuthorizationUseCase.execute(Authorization())) {
            is Authorized -> Result.success(response.account)
            is Failure -> {
                // Only a Failure dismisses the splash screen (reason 2, LOGIN_FAIL), before its
                // error is returned; LoggedOut leaves it as is.
                splashIntentHandler.consume(`SplashScreenAction$Dismiss`(2))
                Result.failure(response.error)
            }
            // LoggedOut carries no error of its own, so a Ui exception (Failed) is reported instead.
            else -> Result.failure(AuthorizationException.Ui(1))
        }
}
