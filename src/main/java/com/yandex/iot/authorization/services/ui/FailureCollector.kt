/*
 * Turns each Unit emitted into a failure response with UI error code 2, the same code
 * ResultCollector uses for a plain cancel, and hands it to the result consumer of the service's
 * launcherV2.
 */
package com.yandex.iot.authorization.services.ui

import com.yandex.iot.authorization.domain.usecase.UiAuthorizationUseCase
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.qr.presentation.QrPresentationService
import kotlinx.coroutines.flow.FlowCollector

internal class FailureCollector(
    private val service: QrPresentationService
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        (service.launcherV2 as UiAuthorizationUseCase).resultConsumer.consume(
            `AuthorizationUiResponse$Failure`(
                AuthorizationException.Ui(2)
            )
        )
    }

}
