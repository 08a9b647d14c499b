/*
 * Starts flows through the optional bankSdkFeature from the payment view model: a user upgrade, or
 * opening the plus card. When bankSdkFeature is null, the upgrade path reports an RtmError to
 * metrica. The plus-card path always sends its analytics event first.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.data.metrica.pluscard.`PlusCardEvent$OpenPlusCard`
import com.yandex.pay.core.analytics.api.errors.RtmError

internal suspend fun PaymentViewModel.startUserUpgradeFlow() {
    bankSdkFeature?.let {
        val plusCardTermMonth = getCurrentSplitViewState()
            ?.plansState
            ?.selectedPlan
            ?.termInMonths

        it.startUserUpgrade()
    } ?: metrica.sendError(
        RtmError.BankSdkError(
            "null_bank_sdk_feature",
            mapOf("function_name" to "startUserUpgrade")
        )
    )
}

internal suspend fun PaymentViewModel.openPlusCardFlow() {
    // Defaults to false when there is no split view state, so the event always carries a value.
    val isSplit = getCurrentSplitViewState()?.isEnabled ?: false
    plusCardMetricaFunnel.metrica.send(
        `PlusCardEvent$OpenPlusCard`(
            "start_open_plus_card",
            mapOf("isSplit" to isSplit.toString()),
            8,
            3
        )
    )
    // If bankSdkFeature is null, the event has already been sent but nothing is opened.
    bankSdkFeature?.openPlusCard()
}
