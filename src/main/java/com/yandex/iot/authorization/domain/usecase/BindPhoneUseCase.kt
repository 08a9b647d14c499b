/*
 * Binds a phone number to an account by sending a BindPhone UI authorization request and turning
 * its response into a Result<Unit>. Callers pass the account, an optional phone number and an
 * optional editing flag, either directly or as Params. The base class is given the default
 * dispatcher.
 */
package com.yandex.iot.authorization.domain.usecase

import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.authorization.services.ui.AuthorizationUiRequest
import com.yandex.iot.authorization.services.ui.AuthorizationUiResponse
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$Failure`
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$Authorized`

internal class BindPhoneUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val uiAuthorizationUseCase: UiAuthorizationUseCase,
) : ResultAwareUseCase<BindPhoneUseCase.Params, Unit>(dispatchers.default) {

    /**
     * Wraps the three arguments in Params and delegates to the inherited execute(Params).
     */
    suspend fun execute(
        account: AuthorizationAccount,
        phoneNumber: String?,
        disablePhoneEditing: Boolean?
    ): Result<Unit> = execute(Params(account, phoneNumber, disablePhoneEditing))

    data class Params(
        val account: AuthorizationAccount,
        val phoneNumber: String?,
        val disablePhoneEditing: Boolean?
    )

    override suspend fun run(params: Params): Result<Unit> {
        // Only the account's uid goes into the request. Null phoneNumber and disablePhoneEditing
        // are passed through unchanged. An Authorized response becomes success, and a Failure
        // keeps its own error.
        return when (val response = uiAuthorizationUseCase.execute(
            AuthorizationUiRequest.BindPhone(
                uid = params.account.uid,
                phoneNumber = params.phoneNumber,
                disablePhoneEditing = params.disablePhoneEditing
            )
        )) {
            is `AuthorizationUiResponse$Authorized` -> Result.success(Unit)
            is `AuthorizationUiResponse$Failure` -> Result.failure(response.error)
            // Logging out during the flow (the only other response) counts as a failure, not success.
            else -> Result.failure(AuthorizationException.Ui(1))
        }
    }
}
