package com.yandex.payment.sdk.datasource.bind

import com.yandex.payment.sdk.core.data.BoundCard
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.utils.Result

/**
 * The bind result of [BindCardMediatorLive] while the mediator refactoring is on: the bound card
 * or the error goes to the shared [BindCardMediatorLive.resultFlow] as a kotlin.Result. The bodies
 * are the first commit's (they stood in org.chromium.base.MultiFunctionAdapter's Result role).
 */
class BindCardMediatorLiveCallback : Result<BoundCard, PaymentKitError> {
    override fun onSuccess(o: BoundCard) {
        val boundCard = o as BoundCard
        BindCardMediatorLive.resultFlow.tryEmit(kotlin.Result.success(boundCard))
    }

    override fun onFailure(o: PaymentKitError) {
        val paymentKitError = o as PaymentKitError
        BindCardMediatorLive.resultFlow.tryEmit(kotlin.Result.failure<BoundCard>(paymentKitError))
    }
}
