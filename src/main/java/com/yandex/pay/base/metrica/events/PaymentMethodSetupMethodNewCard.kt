/*
 * Stands for the "add a new card" option, known only by its list position; its args are just
 * mainArgs.
 */
package com.yandex.pay.base.metrica.events

data class PaymentMethodSetupMethodNewCard(override val numberInList: Int) :
    PaymentMethodSetupMethod() {
    /**
     * Fixed type code 4; the other methods use 1, 2, 3 and 5.
     */
    override val type: Int = 4

    override fun wrapArgs(): Map<String, String> {
        return mapOf(*mainArgs())
    }

    override fun toString(): String = "NewCard(numberInList=$numberInList)"
}
