/*
 * Handles a checkout click by picking one payment path and emitting its side effect, returning as
 * soon as a path is chosen. A missing default payment method ends in an error. Without an enabled
 * split plan the choice is a Plus card top-up or a full payment. With a split plan, upgrade and
 * card-change checks run first, then a top-up, credit split or split payment follows. The
 * PaymentStart metric is sent only for full and split payments, never for top-ups or early exits.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import androidx.core.view.calculateTopUpSum
import com.yandex.pay.core.navigation.openBottomSheetWith

import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.navigation.data.BillingContactsDestination
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.feature.bank.sdk.api.models.split.SplitUpgradeStatus
import com.yandex.yazeka.R

import kotlinx.coroutines.flow.firstOrNull

import yads.StateWaitPredicate

internal suspend fun PaymentViewModel.handleCheckoutClick(
    context: IntentContext<PaymentUiState, PaymentSideEffect>,
    isPlusCardChosen: Boolean,
) {
    // A missing or invalid billing contact opens the billing contacts screen instead of paying
    if (remoteConfig.synced(StateWaitPredicate(2, null, 19))) {
        val billingContact = getBillingContactCandidateUseCase.execute(Unit)
        if (billingContact == null || billingContact.validation.validationStatus.isError) {
            val billingContactsDestination =
                destinations[BillingContactsDestination::class.java] as BillingContactsDestination
            router.openBottomSheetWith(billingContactsDestination.createOnPayScreen(billingContact))
            return
        }
    }

    // Only the first emission of the default-method flow is used, so an empty flow and an emitted
    // null both lead to the error side effect and a logged logic error.
    var paymentMethod: UserPaymentMethod? = getDefaultPaymentMethodUseCase.execute(Unit).firstOrNull()
    if (paymentMethod == null) {
        context.sideEffect(PaymentSideEffect.Error())
        metrica.reportLogicError("NullPaymentMethodOnStartPayment")

        return
    }

    val splitViewState = getCurrentSplitViewState()
    // A split plan counts only when split state exists and is enabled; otherwise the code takes
    // the non-split branch below, even if a plan is selected.
    val selectedSplitViewPlan =
        if (splitViewState != null && splitViewState.isEnabled) splitViewState.plansState.selectedPlan else null

    if (splitViewState == null || selectedSplitViewPlan == null) {
        val plusCard = getCurrentPlusCard()
        // Here the top-up is measured against the whole order sum. With no Plus card the safe call
        // yields null, which forces a full payment.
        val topUpSum = plusCard?.calculateTopUpSum(getCurrentSummaryState().orderSum)
        // A top-up needs both the user's Plus card choice and a non-null sum; failing either, the
        // default method pays in full and a FULL PaymentStart event is sent.
        if (isPlusCardChosen && topUpSum != null) {
            context.sideEffect(
                PaymentSideEffect.TopUpPlusCardProcess(
                    topUpSum,
                    getPlusTrialToggle()
                )
            )
        } else {
            context.sideEffect(
                PaymentSideEffect.FullPaymentProcess(paymentMethod, getPlusTrialToggle())
            )
            metrica.send(
                PayEvent.PaymentStart(
                    BasePaymentViewModel.toPaymentMethod(getCurrentSelectedPaymentMethod()),
                    PayEvent.PaymentType.FULL
                )
            )
        }

        return
    }

    // Only the first installment's amount is used for a split top-up; a plan with no payments
    // gives null, which rules out a top-up.
    val splitPaymentAmount = selectedSplitViewPlan.payments.firstOrNull()?.amount

    if (selectedSplitViewPlan.isUpgradeRequired) {
        // Null here can mean an absent feature, an absent flow or a flow that completes without
        // emitting; the error below records which case it was.
        val upgradeStatus = bankSdkFeature?.splitUpgradeStatusFlow?.firstOrNull()

        // Upgrade status must not be null at this stage
        if (upgradeStatus == null) {
            metrica.sendError(
                RtmError.BankSdkError(
                    "null_user_upgrade_status",
                    mapOf("is_bank_sdk_feature_null" to (bankSdkFeature == null).toString())
                )
            )

            context.sideEffect(PaymentSideEffect.Error())
            return
        }

        // Only REQUIRES_UPGRADE stops at the upgrade screen; any other status goes on to the
        // card-change check.
        if (upgradeStatus == SplitUpgradeStatus.REQUIRES_UPGRADE) {
            context.sideEffect(PaymentSideEffect.ShowUpgrade)
            return
        }

        val isChangeCardRequired =
            isChangeSplitCardNeededUseCase.execute(Unit)
        if (isChangeCardRequired) {
            router.openBottomSheetWith(R.id.change_split_card_graph)
            return
        }
    }

    val plusCard = getCurrentPlusCard()
    val topUpSum = plusCard?.calculateTopUpSum(splitPaymentAmount)

    // splitViewState is non-null here because of the earlier return, and prepayment splits never
    // take the top-up path.
    if (isPlusCardChosen && topUpSum != null && !splitViewState.isPrepayment) {
        context.sideEffect(
            PaymentSideEffect.TopUpPlusCardProcess(
                topUpSum,
                getPlusTrialToggle()
            )
        )
        return
    }

    // Plans that need an upgrade and passed the checks above start a credit split; other plans
    // emit a split payment. Both then send a SPLIT event.
    if (selectedSplitViewPlan.isUpgradeRequired) {
        internalStartCreditSplitPayment(context)
    } else {
        context.sideEffect(
            PaymentSideEffect.SplitPaymentProcess(
                paymentMethod,
                selectedSplitViewPlan,
                getPlusTrialToggle()
            )
        )
    }

    metrica.send(
        PayEvent.PaymentStart(
            BasePaymentViewModel.toPaymentMethod(getCurrentSelectedPaymentMethod()),
            PayEvent.PaymentType.SPLIT
        )
    )
}
