package com.yandex.pay.base.metrica.events

/**
 * A payment method as reported in the payment-method events: its kind (type 1 to 5) and its place
 * in the list, plus the arguments each kind adds.
 */
abstract class PaymentMethodSetupMethod {
    abstract val type: Int

    abstract val numberInList: Int

    /**
     * Only types 1 to 5 are valid. Any other type throws NullPointerException.
     */
    fun mainArgs(): Array<Pair<String, String>> {
        val card: String =
            when (type) {
                1 -> "PLUS_CARD"
                2 -> "CARD_ID"
                3 -> "SBP"
                4 -> "NEW_CARD"
                5 -> "NEW_SBP"
                else -> throw NullPointerException()
            }
        return arrayOf("id" to card, "number" to numberInList.toString())
    }

    abstract fun wrapArgs(): Map<String, String>
}
