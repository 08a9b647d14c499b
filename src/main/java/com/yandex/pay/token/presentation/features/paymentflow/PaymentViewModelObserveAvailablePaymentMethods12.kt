/*
 * Pairs payment methods with plus card info, so a combined flow emits one value that its collector
 * destructures.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo

internal fun observeAvailablePaymentMethods(
    methods: PaymentMethodsInfo,
    plusCard: PlusCardInfo
) = methods to plusCard
