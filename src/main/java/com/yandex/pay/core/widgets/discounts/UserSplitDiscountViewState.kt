/*
 * Holds the discount shown by the split discount view and its display flags.
 */
package com.yandex.pay.core.widgets.discounts

import java.math.BigDecimal

public data class UserSplitDiscountViewState(
    val discount: BigDecimal,
    val isDiscountUntil: Boolean = false,
    val hideViewWhenZeroDiscount: Boolean = true,
)
