package com.yandex.pay.domain.usecases.transaction.processors

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands the bank picked on the payment screen to the waiting SBP token request through its handler
 * flow (kind 3 of the merged com.yandex.smartcam.camera.FpsLogger, moved here with its body unchanged).
 */
class `SbpFullPaymentTransactionProcessor$BankSelectionBridge` {

    @JvmField
    var handler: Any? = null

    init {
        handler = MutableSharedFlow<Any?>(1)
    }
}
