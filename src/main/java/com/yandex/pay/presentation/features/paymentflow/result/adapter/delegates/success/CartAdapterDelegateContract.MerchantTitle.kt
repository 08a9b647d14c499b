package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

/**
 * Equality and hash rest only on merchantTitle, so equal text means equal items.
 */
class MerchantTitle(
    val merchantTitle: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantTitle) return false
        if (merchantTitle != other.merchantTitle) return false
        return true
    }

    override fun hashCode(): Int {
        return merchantTitle.hashCode()
    }

    override fun toString(): String {
        return "MerchantTitle(merchantTitle=$merchantTitle)"
    }
}
