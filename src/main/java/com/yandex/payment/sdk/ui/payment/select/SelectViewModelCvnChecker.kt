/*
 * Answers whether a card needs a CVN by asking the view model's stored payment whether to show
 * CVV, returning false when no payment is set.
 */
package com.yandex.payment.sdk.ui.payment.select

import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.impl.PaymentProcessing
import com.yandex.payment.sdk.datasource.payment.interfaces.CardCvnChecker

class SelectViewModelCvnChecker(private val model: SelectViewModel) : CardCvnChecker {
    override fun needCvn(card: PaymentMethod.Card): Boolean {
        return (model.payment as PaymentProcessing?)?.shouldShowCvv(card.id) ?: false
    }
}
