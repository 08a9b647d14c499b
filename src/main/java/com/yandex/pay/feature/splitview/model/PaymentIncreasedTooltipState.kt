package com.yandex.pay.feature.splitview.model

/**
 * Flags for the increased-payments tooltip: whether such payments exist, current visibility, and
 * whether it was shown.
 */
public data class PaymentIncreasedTooltipState(
    val hasIncreasedPayments: Boolean,
    val isVisible: Boolean,
    val wasShown: Boolean,
)
