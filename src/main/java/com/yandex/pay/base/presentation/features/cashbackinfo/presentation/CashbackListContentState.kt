/*
 * Holds the whole cashback list screen state: which layout variant to show, the per-offer rows,
 * the user flags, the Plus price and its currency.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.finances.FinancialAmount

internal data class CashbackListContentState(
    val stateView: StateView,
    val listCashbackContentState: List<CashbackContentState>,
    val userState: UserContentState,
    val plusPrice: FinancialAmount,
    val currencyCode: CurrencyCode,
) {

    enum class StateView {
        LOADING, PAY_CARD_PROMO, PAYMENT, PAYMENT_AND_CARD, LIMIT_INFO, LIMIT_REACHED
    }
}
