package com.yandex.pay.feature.splitview.model

import com.yandex.pay.core.finances.FinancialAmount

/**
 * Either an overpayment that carries its FinancialAmount, or the WithoutOverpayment singleton when
 * there is none.
 */
public sealed interface OverpaymentType {
    public data class Overpayment(val amount: FinancialAmount) : OverpaymentType
    public object WithoutOverpayment : OverpaymentType
}
