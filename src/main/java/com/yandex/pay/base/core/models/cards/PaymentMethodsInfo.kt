/*
 * Bundles the cards and SBP tokens as sets, which drop equal duplicates, with the optional default
 * method and current selection.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod

internal data class PaymentMethodsInfo(
    val cardSet: Set<CardData>,
    val sbpTokensSet: Set<SbpTokenData>,
    val defaultCard: UserPaymentMethod?,
    val selectedPaymentMethod: SelectedPaymentMethod,
)
