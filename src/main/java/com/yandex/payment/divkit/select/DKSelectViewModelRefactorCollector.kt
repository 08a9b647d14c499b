/*
 * Handles values collected from the view model's flows, with classId picking the handler. 0 hides
 * 3DS, 1 stores and publishes a fetched payment, and 2 reacts to bank top-up events. 3 and 4
 * decide what to show and report a successful render, while 5 and the rest turn additional-action
 * results into a next step or an error state. Values arrive as Any? and each case casts them, so a
 * value of the wrong type throws ClassCastException. Handlers only write into the view model's
 * state flow, shared flows or challenge channel.
 */
package com.yandex.payment.divkit.select

import com.yandex.payment.divkit.usecases.`ObservePaymentMethodsUseCase$PaymentAndPlusCardState`
import com.yandex.payment.sdk.core.data.`Result$Error`
import com.yandex.payment.sdk.core.data.`Result$Success`
import androidx.lifecycle.viewModelScope
import com.yandex.payment.common.select.SelectScreenState
import com.yandex.payment.common.select.`SelectScreenState$Error`
import com.yandex.payment.sdk.bank.BankEvent
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.AdditionalPaymentAction
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.Result
import com.yandex.payment.sdk.core.impl.PaymentApiImpl
import com.yandex.payment.sdk.core.utils.filterForSelectScreen
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.DivCardForAnalytics
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class DKSelectViewModelRefactorCollector(
    private val refactor: DKSelectViewModelRefactor,
    private val classId: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (classId) {
            // The emitted value is ignored: every emission sends one Hide3ds event, suspending
            // until the channel accepts it.
            0 -> refactor.challengeChannel.send(IncomingChallengeEvent.Hide3ds)
            1 -> when (val result = value as Result<PaymentApi.Payment, PaymentKitError>) {
    is `Result$Error` -> {
        refactor._screenStateFlow.value = `SelectScreenState$Error`(result.error)
    }

    is `Result$Success` -> {
        val payment = result.value
        // The payment is stored before the flows emit, so code run by their collectors reads the
        // same payment through refactor.payment.
        refactor.payment = payment
        refactor._paymentFlow.emit(payment)
        refactor.paymentDataFlow.emit(
            PaymentData(
                payment.methods().filterForSelectScreen(),
                payment.settings(),
            ),
        )
    }
}

            // Only Failed and Pending replenishment events are handled; any other bank event is
            // ignored.
            2 -> when (value) {
    is BankEvent.Replenishment.Failed -> {
        refactor._eventsSharedFlow.emit(SelectScreenEvents.ShowErrorSnackBar(R.string.paymentsdk_error_top_up))
    }

    is BankEvent.Replenishment.Pending -> {
        // A pending top-up starts plus card top-up syncing instead of showing an error.
        refactor.startPlusCardTopUpSyncing()
    }

    else -> {}
}

            3 -> run {
    value as PaymentData
    // Plain payment data never asks to open the plus card, so the third argument is false.
    refactor.chooseWhatToShow(
        value.methods,
        value.settings,
        false,
    )
    refactor.eventReporter.reportEvent(CardField.requestToTemplateRenderer(DivCardForAnalytics.SELECT).success(null))
}

            4 -> run {
    value as `ObservePaymentMethodsUseCase$PaymentAndPlusCardState`
    // The methods are copied with the settings payload; when paymentSettings is null, the payload
    // becomes null.
    val json = refactor.fetchSelectMethodUsecase.execute(value.dkMethods.copy(payload = value.paymentSettings?.payload))
    refactor.parseJSONSafety(
        json,
        value.dkMethods,
    )
    refactor.chooseWhatToShow(
        value.methods,
        value.paymentSettings,
        value.shouldOpenPlusCard,
    )
    refactor.eventReporter.reportEvent(CardField.requestToTemplateRenderer(DivCardForAnalytics.SELECT).success(null))
}

            5 -> when (val result = value as Result<AdditionalPaymentAction, PaymentKitError>) {
    is `Result$Error` -> run {
        val error = result.error
        val reinitPaymentUseCase = refactor.reinitPaymentUseCase
        // Starts as the original error, so the error state is set unless a reinit result replaces
        // it.
        var reinitResult: Result<AdditionalPaymentAction, PaymentKitError> = `Result$Error`(error)
        // A reinit is tried only when kind6_6_0 equals 6; for any other kind the original error
        // goes straight to the error state.
        if (error.kind6_6_0 == 6) {
            (reinitPaymentUseCase.resets as ExtendedEventReporter)
                .reportEvent(CardField.paymentFailedButNewAttemptAllowed())
            // The safe cast and null-safe chain make paymentProcessing null when the API is not a
            // PaymentApiImpl or a link is missing, leaving no promise to wait on.
            val paymentProcessing = ((reinitPaymentUseCase.popupsShownState as PaymentApi) as? PaymentApiImpl)
                ?.payingComponent
                ?.paymentProcessing
            // Re-initializes billing on the current token and stores the new init promise.
            val initPromise = paymentProcessing?.synchronizer?.let { synchronizer ->
                val billingProcessing = synchronizer.billingProcessing
                // The billing initialize call reuses the synchronizer's stored params and credit
                // with the next token, and the new promise replaces initPromise.
                val initializationParams = synchronizer.initializationParams
                val credit = synchronizer.credit
                billingProcessing.tokenPromise.flatThen { token ->
                    billingProcessing.initialize(token, credit, initializationParams, true)
                }.also { synchronizer.initPromise = it }
            }
            initPromise
                ?.then { reinitResult = `Result$Success`(it) }
                ?.catch_ { reinitResult = `Result$Error`(error) }
        }
        when (val handledResult = reinitResult) {
            is `Result$Error` -> {
                // The error state always carries the original error, even when the reinit promise
                // reported its own failure.
                refactor._screenStateFlow.value = `SelectScreenState$Error`(error)
            }

            is `Result$Success` -> {
                // A reinit success is launched in viewModelScope, while a direct success below is
                // awaited inside the collector.
                refactor.viewModelScope.launch { refactor.proceedAdditionalAction(handledResult.value) }
            }
        }
    }

    is `Result$Success` -> run {
        refactor.proceedAdditionalAction(result.value)
    }
}

            else -> when (val result = value as Result<AdditionalPaymentAction, PaymentKitError>) {
    is `Result$Error` -> run {
        refactor._screenStateFlow.value = `SelectScreenState$Error`(result.error)
    }

    is `Result$Success` -> run {
        refactor.proceedAdditionalAction(result.value)
    }
}

        }
    }
}
