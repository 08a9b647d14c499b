package com.yandex.iot.authorization.services.ui

import com.yandex.iot.authorization.domain.usecase.UiAuthorizationUseCase
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.interfaces.auth.AuthorizationUiResult
import com.yandex.iot.qr.presentation.QrPresentationService
import kotlinx.coroutines.flow.FlowCollector
import com.yandex.iot.interfaces.auth.`AuthorizationUiResult$Cancel`
import com.yandex.iot.interfaces.auth.`AuthorizationUiResult$Authorized`

internal class ResultCollector(
    private val service: QrPresentationService,
) : FlowCollector<AuthorizationUiResult> {

    override suspend fun emit(value: AuthorizationUiResult) {
        val consumer = (service.launcherV2 as UiAuthorizationUseCase).resultConsumer
        // The three Cancel objects are matched by identity: INSTANCE is a plain cancel, INSTANCE$1
        // a failed sign-in and INSTANCE$2 a logout, which maps to a logged-out response, not a
        // failure.
        val response = when (value) {
            is `AuthorizationUiResult$Authorized` -> {
                `AuthorizationUiResponse$Authorized`(value.account)
            }
            `AuthorizationUiResult$Cancel`.`INSTANCE$2` -> {
                `AuthorizationUiResponse$LoggedOut`.INSTANCE
            }
            // Plain Cancel reports code 2, the same code FailureCollector sends. A failed sign-in
            // reports code 1.
            `AuthorizationUiResult$Cancel`.INSTANCE -> {
                `AuthorizationUiResponse$Failure`(
                    AuthorizationException.Ui(2)
                )
            }
            `AuthorizationUiResult$Cancel`.`INSTANCE$1` -> {
                `AuthorizationUiResponse$Failure`(
                    AuthorizationException.Ui(1)
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // One response is consumed for each result, in the order the results arrive.
        consumer.consume(response)
    }

}
