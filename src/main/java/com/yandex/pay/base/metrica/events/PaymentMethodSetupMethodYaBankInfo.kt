/*
 * Holds a card's bank flags. isPlus also sets the card's type, and wrapArgs writes all five as
 * "true" or "false".
 */
package com.yandex.pay.base.metrica.events

data class PaymentMethodSetupMethodYaBankInfo(
    val isPlus: Boolean,
    val isPro: Boolean,
    val isSplit: Boolean,
    val isYaBank: Boolean,
    val isOwner: Boolean
) {
    override fun toString(): String =
        "YaBankInfo(isPlus=$isPlus, isPro=$isPro, isSplit=$isSplit, isYaBank=$isYaBank, isOwner=$isOwner)"
}
