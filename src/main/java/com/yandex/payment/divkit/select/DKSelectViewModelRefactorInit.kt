/*
 * Extension functions that start the view model's flow collections and send its simple screen and
 * challenge events. Each collect call hands values to DKSelectViewModelRefactorCollector. The
 * classId picks the handler: 0 for finished challenges, 1 for payment details, 2 for bank events,
 * 3 for payment data, 4 for payment methods and 6 for the coordinator. Each collecting function
 * suspends for as long as its flow keeps emitting.
 */
package com.yandex.payment.divkit.select

import androidx.lifecycle.viewModelScope
import com.yandex.alice.CompositeLifecycle
import com.yandex.payment.common.select.UserInput
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal suspend fun DKSelectViewModelRefactor.collectFinishChallenge() {
    finishChallengeFlow.collect(DKSelectViewModelRefactorCollector(this, classId = 0))
}

internal suspend fun DKSelectViewModelRefactor.openBindScreen() {
    _eventsSharedFlow.emit(SelectScreenEvents.OpenBind())
}

internal suspend fun DKSelectViewModelRefactor.collectFetchPaymentDetails() {
    fetchPaymentDetailsUseCase.execute()
        .collect(DKSelectViewModelRefactorCollector(this, classId = 1))
}

internal suspend fun DKSelectViewModelRefactor.observeBankEvents() {
    observeBankEventsUseCase.observe()
        .collect(DKSelectViewModelRefactorCollector(this, classId = 2))
}

internal suspend fun DKSelectViewModelRefactor.collectPaymentData() {
    paymentDataFlow.collect(DKSelectViewModelRefactorCollector(this, classId = 3))
}

internal suspend fun DKSelectViewModelRefactor.observePaymentMethods() {
    // The params object carries the view model's settings and callbacks to the use case:
    // setMethods, getSelectedIndex, a launcher for plus card syncing, and a lambda that reads the
    // current payment when called.
    val params = CompositeLifecycle()
    params.mFragment = metaJson
    params.mIsActivated = isTopUpEnabledFlag
    params.mInFront = debranding
    params.mListener = this::setMethods
    params.mLifecycle = this::getSelectedIndex
    params.mZOrderCallbacks = {
        viewModelScope.launch { startPlusCardSyncing() }
        Unit
    }
    params.mAliceParentActivityState = {
        payment
    }
    // Makes sure viewModelScope is created before the flow is requested.
    viewModelScope
    // paymentDataFlow is also collected by collectPaymentData, so each payment data value can
    // reach both handlers.
    observePaymentMethodsUseCase.getPaymentMethodsFlow(
        paymentDataFlow,
        params,
    ).collect(DKSelectViewModelRefactorCollector(this, classId = 4))
}

internal suspend fun DKSelectViewModelRefactor.hide3ds() {
    challengeChannel.send(IncomingChallengeEvent.Hide3ds)
}

internal suspend fun DKSelectViewModelRefactor.hideCvvAndThen3ds() {
    // HideCvv is sent before Hide3ds, and the channel delivers them in that order.
    challengeChannel.send(IncomingChallengeEvent.HideCvv)
    challengeChannel.send(IncomingChallengeEvent.Hide3ds)
}

internal suspend fun DKSelectViewModelRefactor.onPayClickWithEmptyInput() {
    onPayClick(UserInput())
}

internal suspend fun DKSelectViewModelRefactor.collectCoordinator() {
    // Only each coordinator value's result reaches the collector, which handles it as an
    // additional-action result.
    coordinatorUseCase.observe()
        .map { it.result }
        .collect(DKSelectViewModelRefactorCollector(this, classId = 6))
}
