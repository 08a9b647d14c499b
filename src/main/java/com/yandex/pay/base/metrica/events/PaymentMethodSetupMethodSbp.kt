/*
 * A saved SBP entry, known only by its list position; its args are just mainArgs.
 */
package com.yandex.pay.base.metrica.events

data class PaymentMethodSetupMethodSbp(override val numberInList: Int) : PaymentMethodSetupMethod() {
    /**
     * Fixed type code 3; NewSbp uses 5.
     */
    override val type: Int = 3

    override fun wrapArgs(): Map<String, String> {
        return mapOf(*mainArgs())
    }

    override fun toString(): String = "Sbp(numberInList=$numberInList)"
}
