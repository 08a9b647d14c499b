package com.yandex.pay.wigets.button.properties

/**
 * Equality and hashing use the raw cashback string; only toString shows the wrapper.
 */
data class YPayButtonPersonalization(
    val cashback: String?,
    val hasSplit: Boolean,
) {
    // The cashback value is printed in its wrapped form.
    override fun toString(): String =
        "YPayButtonPersonalization(cashback=" +
            (if (cashback == null) "null" else "YPayButtonCashback(value=$cashback)") +
            ", hasSplit=$hasSplit)"
}
