package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.cards.PurchaseToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.future.`FutureKt$setupCancellation$1`

/**
 * Kind 4 of the merged com.yandex.pay.core.mvi.components.YPayStore1 (checkCardBinding), moved here
 * beside its creator (BackendCheckCardBindingUseCase) with the body unchanged.
 */
class `BackendCheckCardBindingUseCase$CheckCardBinding`(
    private val second: Any?,
    private val parentScope: Any?,
) : suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = checkCardBinding(receiver as FlowCollector<Any?>)

    private suspend fun checkCardBinding(collector: FlowCollector<Any?>) {
        val useCase = second as BackendCheckCardBindingUseCase
        // Only an authorized token can start the request; Empty or Initial throws
        // IllegalStateException before any network call.
        val token = when (val currentState = useCase.authFacade.currentState) {
            is TokenState.Authorized -> currentState.token
            is TokenState.Empty -> error("empty oauth token")
            is TokenState.Initial -> error("initial oauth token")
        }
        val result = useCase.api.checkCardBinding(
            token,
            useCase.trustEnvironment.serviceToken,
            CheckCardBindingRequestDto(PurchaseToken(parentScope as String)),
            `FutureKt$setupCancellation$1`(collector, 15),
        )
        // On success the result reaches the collector through the callback, so only failure needs
        // handling here.
        val e = result.exceptionOrNull()
        // A failure is reported and then rethrown, so the flow ends with that exception.
        if (e != null) {
            useCase.metrica.reportException(e, "Check card binding failed")
            throw e
        }
    }
}
