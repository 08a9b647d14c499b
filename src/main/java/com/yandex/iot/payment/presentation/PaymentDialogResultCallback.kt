package com.yandex.iot.payment.presentation

import androidx.tracing.TraceApp
import com.yandex.div.zoom.`ZoomState$EnumUnboxingLocalUtility`
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.interfaces.payment.`PaymentDialogInterface$PaymentDialogResult`
import com.yandex.iot.interfaces.payment.`PaymentDialogInterface$PaymentDialogResult$PaymentError`
import com.yandex.iot.interfaces.payment.`PaymentDialogInterface$PaymentDialogResult$PaymentSuccess`
import yads.UnmatchedBranch

/**
 * Receives the payment dialog's result (moved unchanged out of the merged
 * com.yandex.iot.ui.IotUiSdkExternalSyntheticLambda0, its kind 9). Returns Unit, or null when the
 * result matches neither case.
 */
class PaymentDialogResultCallback(
    @JvmField val paymentDialog: PaymentDialog
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val paymentDialog = paymentDialog
        val paymentDialogResult = o as `PaymentDialogInterface$PaymentDialogResult`
        val consumer = paymentDialog.dismissDialogConsumer as SuspendConsumer<Any?>
        val coroutineScope = paymentDialog.activityCoroutineScope
        // Dismissal is launched before the result is mapped, so the dialog closes even
        // when the result matches neither case below.
        TraceApp.launchNamed(
            coroutineScope,
            `ZoomState$EnumUnboxingLocalUtility`.m("Handling ", PaymentIntent.DismissDialog::class),
        ) { consumer.consume(PaymentIntent.DismissDialog) }
        val paymentIntent: Any = if (paymentDialogResult is `PaymentDialogInterface$PaymentDialogResult$PaymentSuccess`) {
            SuccessPaymentIntent(paymentDialogResult.cardId)
        } else {
            // For any other result type the finish intent is never launched.
            if (paymentDialogResult !is `PaymentDialogInterface$PaymentDialogResult$PaymentError`) {
                UnmatchedBranch.report()
                return null
            }
            ErrorPaymentIntent(paymentDialogResult.addPaymentCardError)
        }
        val finishAddCardActionConsumer = paymentDialog.finishAddCardActionConsumer as SuspendConsumer<Any?>
        TraceApp.launchNamed(
            coroutineScope,
            `ZoomState$EnumUnboxingLocalUtility`.m("Handling ", FinishPaymentIntent::class),
        ) { finishAddCardActionConsumer.consume(paymentIntent) }
        return Unit
    }
}
