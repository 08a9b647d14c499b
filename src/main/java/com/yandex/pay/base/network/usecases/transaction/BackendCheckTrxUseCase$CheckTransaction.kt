package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$Other`
import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler
import com.yandex.pay.base.metrica.events.PaymentTransactionEventTransactionCreationError
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.transaction.TransactionStateDto
import com.yandex.pay.core.network.models.transaction.transactionErrorMapNetworkThrowable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 5 of the merged com.yandex.pay.core.mvi.components.YPayStore1 (checkTransaction), moved here
 * beside its creator (BackendCheckTrxUseCase) with the body unchanged.
 */
class `BackendCheckTrxUseCase$CheckTransaction`(
    private val second: Any?,
    private val parentScope: Any?,
) : suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = checkTransaction(receiver as FlowCollector<Any?>)

    private suspend fun checkTransaction(collector: FlowCollector<Any?>) {
        val useCase = second as BackendCheckTrxUseCase
        val metrica = useCase.metrica
        val handler = TrxPollingHandler(collector, useCase.operationsRepository, metrica)
        val result = useCase.api.checkTransaction(parentScope as String, handler)
        val e = result.exceptionOrNull()
        // Unlike card binding, a polling failure does not end the flow with an exception: it is
        // reported, counted as a transaction creation error, and emitted as an error state.
        if (e != null) {
            metrica.reportException(e, "Trx polling failed")
            metrica.send(PaymentTransactionEventTransactionCreationError)
            // Network failures get their own mapping; every other throwable is wrapped as an Other
            // error.
            if (e is NetworkException) {
                collector.emit(transactionErrorMapNetworkThrowable(e))
            } else {
                collector.emit(TransactionStateDto.Error(`TransactionErrorDto$Other`(e)))
            }
        }
    }
}
