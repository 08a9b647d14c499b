package com.yandex.iot.general.domain.js.handlers

import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.js.Promise as JsPromise
import com.yandex.iot.payment.domain.js.dto.AddPaymentCardOptions
import com.yandex.iot.payment.presentation.PaymentIntent
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step of [SaveFileJsHandler$AddPaymentCardBlock]: hands the open-dialog intent
 * for [effects] (the options) and [latestOnEffectDelegate] (the promise) to [lifecycle], the
 * handler's open-dialog consumer. Moved out of
 * com.yandex.passport.common.ui.compose.CollectEffectsContinuation (kind 5, whose slots it fills;
 * the add-card block built it under the missing name ScreensRepository$saveData$1$1 kind 6),
 * body unchanged.
 */
@Suppress("UNCHECKED_CAST")
class `SaveFileJsHandler$OpenPaymentDialogBlock`(
    val lifecycle: Any?,
    val effects: Any?,
    val latestOnEffectDelegate: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        openPaymentDialog()
    }

    private suspend fun openPaymentDialog(): Unit {
        val options = effects as AddPaymentCardOptions
        (lifecycle as SuspendConsumer<Any?>).consume(
            PaymentIntent.OpenDialog(
                options.regionId,
                options.theme, latestOnEffectDelegate as JsPromise
            )
        )
        return Unit
    }
}
