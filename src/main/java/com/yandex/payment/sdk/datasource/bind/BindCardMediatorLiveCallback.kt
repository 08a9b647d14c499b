package com.yandex.payment.sdk.datasource.bind

import com.yandex.payment.sdk.core.data.BoundCard
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.utils.Result

/**
 * The bind result of [BindCardMediatorLive] while the mediator refactoring is on: the bound card
 * or the error goes to the shared [BindCardMediatorLive.resultFlow].
 */
class BindCardMediatorLiveCallback : Result<BoundCard, PaymentKitError> {
    override fun onSuccess(value: BoundCard) {
        BindCardMediatorLive.resultFlow.tryEmit(value)
    }

    override fun onFailure(error: PaymentKitError) {
        BindCardMediatorLive.resultFlow.tryEmit(error)
    }
}
