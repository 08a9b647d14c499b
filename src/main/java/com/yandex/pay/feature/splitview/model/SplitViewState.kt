/*
 * Holds the split view's display state as a data class, so equality and copy cover every field.
 */
package com.yandex.pay.feature.splitview.model

import java.math.BigDecimal
import java.util.Currency

internal data class SplitViewState(
    val splitCurrency: Currency,
    val plansState: PlansState,
    val splitDiscount: BigDecimal?,
    val paymentIncreasedTooltipState: PaymentIncreasedTooltipState,
    val isUpgraded: Boolean,
    val isEnabled: Boolean,
    val showSwitch: Boolean,
    val isPrepayment: Boolean,
) {
    /**
     * A null discount counts as none.
     */
    fun hasDiscount() = splitDiscount != null && splitDiscount != BigDecimal.ZERO
}
