/*
 * Holds the order, merchant, environment, payment-method and session values that YPayStickyButton
 * reads on click and passes to the core SDK. equals, hashCode and toString are written by hand and
 * cover all six fields, so two instances with equal field values compare equal and hash alike.
 */
package com.yandex.pay.widgets.button.stickybutton.models

class YPayWebMessageData(
    val orderAmount: OrderAmount,
    val merchantId: String,
    val hostLibrary: Int,
    val environment: Int,
    val availablePaymentMethod: List<Any>,
    val sessionKey: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YPayWebMessageData) return false

        // The payment-method lists are compared with List equality, which checks elements in
        // order, so the same methods listed in a different order make the objects unequal.
        return this.orderAmount == other.orderAmount
                && this.merchantId == other.merchantId
                && this.hostLibrary == other.hostLibrary
                && this.environment == other.environment
                && this.availablePaymentMethod == other.availablePaymentMethod
                && this.sessionKey == other.sessionKey
    }

    /**
     * Uses the usual fold of each field times 31, in declaration order; a null sessionKey
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = orderAmount.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + hostLibrary
        result = 31 * result + environment
        result = 31 * result + availablePaymentMethod.hashCode()
        result = 31 * result + (sessionKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The environment prints as PROD for 1 and SANDBOX for 2; any other value, such as 0,
        // prints as the text "null" instead of throwing.
        return "YPayWebMessageData(" +
                "orderAmount=$orderAmount, " +
                "merchantId=MerchantId(id=$merchantId), " +
                "hostLibrary=${HostLibrary.valueOf(hostLibrary)}, " +
                "environment=${
                    when (environment) {
                        1 -> "PROD"
                        2 -> "SANDBOX"
                        else -> "null"
                    }
                }, " +
                "availablePaymentMethod=$availablePaymentMethod, " +
                "sessionKey=$sessionKey" +
                ")"
    }
}
