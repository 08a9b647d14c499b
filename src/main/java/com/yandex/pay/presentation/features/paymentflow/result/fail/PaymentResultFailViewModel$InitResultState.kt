package com.yandex.pay.presentation.features.paymentflow.result.fail

import com.yandex.pay.base.metrica.events.`EventUnreachedState$PaymentResultFailWrongState`
import androidx.pdf.`SandboxedPdfDocument$$ExternalSyntheticLambda8`
import com.yandex.pay.core.mvi.`BaseFragment$$ExternalSyntheticLambda0`
import com.yandex.pay.core.mvi.components.IntentContext

/**
 * Kind 28 of the merged com.yandex.pay.core.mvi.components.YPayStore1 (initPaymentResultState),
 * moved here beside its creator (PaymentResultFailViewModel) with the body unchanged.
 */
class `PaymentResultFailViewModel$InitResultState`(
    private val second: Any?,
    private val parentScope: Any?,
) : suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = initPaymentResultState(receiver as IntentContext<Any?, Any?>)

    private suspend fun initPaymentResultState(context: IntentContext<Any?, Any?>) {
        val model = parentScope as PaymentResultFailViewModel
        val metrica = model.metrica
        val data = second as PaymentResultFailData
        // Fail data without an error should never reach this screen; it is counted, logged and
        // reduced instead of showing a fail result.
        if (!data.isError) {
            metrica.send(`EventUnreachedState$PaymentResultFailWrongState`.INSTANCE)
            metrica.reportLogicError("Unreachable finish fail payment state, but state is not fail")
            context.reducer(`BaseFragment$$ExternalSyntheticLambda0`(model, 18))
            return
        }
        val errorReasonCode = data.errorReasonCode
        // 2 when the payment can be repeated, 1 otherwise.
        val resultAction = if (errorReasonCode != null && errorReasonCode.canRepeatPayment) 2 else 1
        context.reducer(`SandboxedPdfDocument$$ExternalSyntheticLambda8`(resultAction, data, model, 6))
    }
}
