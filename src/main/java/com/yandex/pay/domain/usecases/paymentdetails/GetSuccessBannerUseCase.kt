/*
 * Chooses which success banner to show after a payment, testing the result data in a fixed
 * priority order. Missing cashback or Plus-user info gives OTHER. After that the checks run in
 * order: the toggle value, then a split plan, then an accepted trial without Plus, and finally
 * Plus with an empty plus card state.
 */
package com.yandex.pay.domain.usecases.paymentdetails

import com.yandex.pay.base.core.models.cards.`BankPlusCardState$Empty`
import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.renderdetails.SuccessBannerState
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessData

internal class GetSuccessBannerUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val plusCardRepository: PlusCardRepositoryImpl,
) : UseCase<PaymentResultSuccessData, SuccessBannerState>(dispatchers.default) {

    override suspend fun run(data: PaymentResultSuccessData): SuccessBannerState {
        val cashbackInfo = data.cashback
        val isThereToggleForLinkedCardWithPlus = data.isToggleEnable
        // This returns OTHER before any later check, so a set toggle or a split plan is ignored
        // when cashback or isPlusUser is null.
        val cashbackUserInfo = cashbackInfo?.isPlusUser ?: return SuccessBannerState.OTHER
        val canShowPlusContent = cashbackUserInfo.hasPlus

        // The toggle is a nullable Boolean, so it is compared with true and false explicitly. For
        // example, a null toggle with a non-null splitPlan gives AFTER_SPLIT.
        return if (isThereToggleForLinkedCardWithPlus == true) {
            SuccessBannerState.TRIAL_ON
        } else if (isThereToggleForLinkedCardWithPlus == false) {
            SuccessBannerState.TRIAL_OFF
        } else if (data.splitPlan != null) {
            SuccessBannerState.AFTER_SPLIT
        } else if (cashbackUserInfo.trialAccepted == true && canShowPlusContent == false) {
            // This is reached only with a null toggle and no split plan. hasPlus must be exactly
            // false, so a null hasPlus falls through to OTHER.
            SuccessBannerState.TRIAL_END
        } else if (canShowPlusContent == true) {
            // Only an Empty plus card state gives WITHOUT_PAY_CARD. Any other state makes run
            // throw NoWhenBranchMatchedException.
            if (plusCardRepository.plusCardState.value is `BankPlusCardState$Empty`) {
                SuccessBannerState.WITHOUT_PAY_CARD
            } else {
                throw NoWhenBranchMatchedException()
            }
        } else {
            SuccessBannerState.OTHER
        }
    }
}
