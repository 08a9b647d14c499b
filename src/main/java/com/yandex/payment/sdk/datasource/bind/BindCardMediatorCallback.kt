package com.yandex.payment.sdk.datasource.bind

import com.yandex.payment.sdk.core.data.BoundCard
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardScreen$State$SuccessBind`
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State$Hidden`

/**
 * The bind result of [BindCardMediatorLive] while the mediator refactoring is off: it sets the
 * mediator's connected views.
 */
class BindCardMediatorCallback(private val mediator: BindCardMediatorLive) : Result<BoundCard, PaymentKitError> {
    override fun onSuccess(value: BoundCard) {
        // The safe calls skip a web view or screen that is not set.
        mediator.web3dsView?.setState(`WebView3ds$State$Hidden`.INSTANCE)
        mediator.screen?.setState(`CardScreen$State$SuccessBind`(value))
    }

    override fun onFailure(error: PaymentKitError) {
        mediator.setFailureState(error)
    }
}
