/*
 * Combines the user's cards, SBP tokens and default payment method into one PaymentMethodsInfo,
 * producing a new value whenever any of the three flows emits once all three have emitted. Expired
 * cards are dropped, a null token set becomes empty, and the default method is mapped to a
 * SelectedPaymentMethod.
 */
package com.yandex.pay.base.core.usecases.cards

import com.galraro.cookies.domain.FlowUseCase
import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

internal class GetPaymentMethodsUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val getCardsUseCase: GetCardsUseCase,
    private val getSbpTokensUseCase: GetSbpTokensUseCase,
    private val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
) : FlowUseCase<Unit, PaymentMethodsInfo>(dispatchers.io) {

    override fun run(param: Unit): Flow<PaymentMethodsInfo> {
        return combine(
            getCardsUseCase.execute(Unit).map { state -> state.cards },
            getSbpTokensUseCase.execute(Unit),
            getDefaultPaymentMethodUseCase.execute(Unit),
        ) { cards, sbpTokens, defaultUserPaymentMethod ->
            val mutableCards = cards.toMutableSet()
            // toMutableSet makes a copy, so removing expired cards leaves the upstream set
            // untouched; the default-method flow separately drops an expired default card.
            mutableCards.removeIf { card -> card.isExpired }

            val sbpTokensOrEmpty: Set<UserSbpToken> = sbpTokens ?: emptySet()

            val selectedPaymentMethod = when (defaultUserPaymentMethod) {
                // A null default, which also covers a repository state that is not Data, selects
                // adding a new card.
                null -> SelectedPaymentMethod.NewCard

                is UserCard -> if (defaultUserPaymentMethod.yaBankData.isPlus) {
                    // Plus cards get their own selection type, keyed by the same card id a regular
                    // card would use.
                    SelectedPaymentMethod.PlusCard(PlusCardInfo.Id(defaultUserPaymentMethod.id))
                } else {
                    SelectedPaymentMethod.Card(UserCardInfo.Id(defaultUserPaymentMethod.id))
                }

                is UserSbpToken -> {
                    // An SBP token default is selected by the token's id.
                    SelectedPaymentMethod.Sbp(defaultUserPaymentMethod.id)
                }
            }

            // defaultPaymentMethod keeps the raw value, so it is null exactly when
            // selectedPaymentMethod is NewCard.
            PaymentMethodsInfo(
                cards = mutableCards,
                sbpTokens = sbpTokensOrEmpty,
                defaultPaymentMethod = defaultUserPaymentMethod,
                selectedPaymentMethod = selectedPaymentMethod,
            )
        }
    }
}
