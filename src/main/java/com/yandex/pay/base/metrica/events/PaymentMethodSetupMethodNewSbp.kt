/*
 * Stands for the "connect new SBP" option, known only by its list position; its args are just
 * mainArgs.
 */
package com.yandex.pay.base.metrica.events

data class PaymentMethodSetupMethodNewSbp(override val numberInList: Int) :
    PaymentMethodSetupMethod() {
    /**
     * Fixed type code 5; NewCard uses 4 and Sbp uses 3.
     */
    override val type: Int = 5

    override fun wrapArgs(): Map<String, String> {
        return mapOf(*mainArgs())
    }

    override fun toString(): String = "NewSbp(numberInList=$numberInList)"
}
