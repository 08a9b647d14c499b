/*
 * Routes bank SDK events into the payment view model and forwards transaction states to it. A
 * successful user upgrade calls onUserUpgraded and a failed one calls checkoutError, each inside
 * viewModel.intent; a cancelled upgrade, the unknown event and null do nothing.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.feature.bank.sdk.api.models.`BankSdkEvent$UnknownEvent`
import com.yandex.pay.feature.bank.sdk.api.models.`BankSdkEvent$UserUpgradeEvent`
import com.yandex.pay.feature.bank.sdk.api.models.`BankSdkEvent$UserUpgradeEvent$Cancel`
import com.yandex.pay.feature.bank.sdk.api.models.`BankSdkEvent$UserUpgradeEvent$Fail`
import com.yandex.pay.feature.bank.sdk.api.models.`BankSdkEvent$UserUpgradeEvent$Success`
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.feature.bank.sdk.api.models.BankSdkEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements FlowCollector so it can be passed straight to collect on a flow of nullable bank SDK
 * events.
 */
internal class BankSdkEventCollector(
    private val viewModel: PaymentViewModel,
) : FlowCollector<BankSdkEvent?> {

    override suspend fun emit(event: BankSdkEvent?) {
        when (event) {
            is `BankSdkEvent$UserUpgradeEvent` -> when (event) {
                is `BankSdkEvent$UserUpgradeEvent$Success` -> {
                    // The upgrade result is handled inside intent rather than called directly.
                    viewModel.intent { viewModel.onUserUpgraded() }
                }
                is `BankSdkEvent$UserUpgradeEvent$Fail` -> {
                    // A failed upgrade is reported as a checkout error.
                    viewModel.intent { viewModel.checkoutError() }
                }
                is `BankSdkEvent$UserUpgradeEvent$Cancel` -> {
                }
            }
            // The unknown-event singleton and null both fall through without action, so null
            // emissions from the flow are ignored.
            `BankSdkEvent$UnknownEvent`.INSTANCE,
            null,
            -> Unit
        }
    }

    /**
     * Передаёт вьюмодели новое состояние транзакции.
     */
    suspend fun emitTransactionState(state: TransactionState) {
        // Transaction state changes go through intent (block 23), the same way upgrade results do.
        viewModel.intent { `BankSdkEventCollector$ObserveTransactionState`(viewModel, state).invoke(this) }
    }
}
