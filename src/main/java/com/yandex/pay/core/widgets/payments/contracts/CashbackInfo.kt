package com.yandex.pay.core.widgets.payments.contracts

data class CashbackInfo(
    val amount: Int = 0,
    val shouldShowBadge: Boolean = false,
    /** Additional condition for showing the cashback badge. Defaults to true.
     */
    val canShowBadge: Boolean = true,
) {
    /**
     * Hidden whenever amount is zero or negative, even with both flags true.
     */
    val isBadgeVisible get() = shouldShowBadge && canShowBadge && amount > 0
}
