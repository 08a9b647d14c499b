/*
 * Handles a fatal payment error by showing an error snackbar, moving the flow to the Error status,
 * saving a failure result and then finishing the payment after a pause. The result is saved before
 * the wait, so it is already stored when finish() is called.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.api.Metadata
import com.yandex.pay.YPayResult
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.yazeka.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun PaymentViewModel.reduceFatalError(
    ctx: IntentContext<FatalError, PaymentState>,
) {
    snackbarDataEmitter.emitSnackbarData(
        SnackbarEvent.Show(
            R.string.ypay_payment_error,
            duration = -1,
            iconRes = R.drawable.ypay_ic_error,
        )
    )
    // The new state is a copy of lastCachedState, so all fields other than flowProgressStatus keep
    // their cached values.
    ctx.reducer { lastCachedState.copy(flowProgressStatus = FlowProgressStatus.Error) }
    paymentResultRepository.save(
        YPayResult.Failure(
            "transaction error",
            // Convert the internal metadata into the public SDK type
            metadataProvider.getMetadata()?.let { Metadata(it.value) }
        )
    )

    // The three-second wait runs after the snackbar and Error state are emitted and before
    // finish() closes the flow.
    delay(3.seconds)
    finishPaymentHandler.finish()
}
