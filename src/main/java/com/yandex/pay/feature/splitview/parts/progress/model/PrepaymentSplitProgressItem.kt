/*
 * Models the rows of a prepayment split progress view as a closed set. The rows are a payment due
 * today, a group of later payments with their count and frequency code, and a payment on receipt
 * with an optional amount and a hint flag.
 */
package com.yandex.pay.feature.splitview.parts.progress.model

import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.feature.splitview.model.SplitPayment

internal sealed interface PrepaymentSplitProgressItem {

    data object PaymentToday : PrepaymentSplitProgressItem

    /**
     * toString is overridden to print the frequency as a name instead of the raw number. Any code
     * other than 1 or 2 prints as the text null.
     */
    data class NextPayments(
        val payments: List<SplitPayment>,
        val paymentsNumber: Int,
        val paymentsFrequency: Int,
    ) : PrepaymentSplitProgressItem {

        // paymentsFrequency: 1 is every two weeks, 2 is every month
        override fun toString(): String =
            "NextPayments(payments=$payments, paymentsNumber=$paymentsNumber, paymentsFrequency=" +
                when (paymentsFrequency) {
                    1 -> "EVERY_TWO_WEEKS"
                    2 -> "EVERY_MONTH"
                    else -> "null"
                } + ")"
    }

    data class PaymentWhenReceiving(
        val paymentAmount: FinancialAmount?,
        val isPaymentIncreasedHintVisible: Boolean,
        val paymentIncreasedHintTag: String,
    ) : PrepaymentSplitProgressItem
}
