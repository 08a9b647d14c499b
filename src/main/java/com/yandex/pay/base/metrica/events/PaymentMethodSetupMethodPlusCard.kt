/*
 * A Plus card entry that has no fields of its own. Both its position and its type are fixed at 1,
 * and every instance equals every other one.
 */
package com.yandex.pay.base.metrica.events

class PaymentMethodSetupMethodPlusCard : PaymentMethodSetupMethod() {
    override val numberInList: Int = 1

    override val type: Int = 1

    override fun wrapArgs(): Map<String, String> {
        return mapOf(*mainArgs())
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is PaymentMethodSetupMethodPlusCard

    /**
     * Hashes the constant position, so all instances hash alike, which matches equals.
     */
    override fun hashCode(): Int = numberInList.hashCode()

    override fun toString(): String = "PlusCard(numberInList=$numberInList)"
}
