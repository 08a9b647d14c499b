/*
 * Describes a saved card in the payment method list for analytics. wrapArgs builds one flat string
 * map from three pieces: the base args from mainArgs, the five bank flags from yaBankInfo, and the
 * card's issuer, system and disabled state.
 */
package com.yandex.pay.base.metrica.events

data class PaymentMethodSetupMethodCard(
    override val numberInList: Int,
    val issuer: String,
    val system: String,
    val isDisabled: Boolean,
    val yaBankInfo: PaymentMethodSetupMethodYaBankInfo
) : PaymentMethodSetupMethod() {

    /**
     * Only isPlus decides the type: a card with isPlus true gets type 1, and any other card gets
     * type 2.
     */
    override val type: Int = if (yaBankInfo.isPlus) 1 else 2

    override fun wrapArgs(): Map<String, String> {
        // mapOf keeps the last value for a repeated key, so if mainArgs ever returns one of the
        // keys added here, the card's own value replaces it.
        return listOf(
            mainArgs().toList(),
            listOf(
                "isYabank" to "${yaBankInfo.isYaBank}",
                "isPlus" to "${yaBankInfo.isPlus}",
                "isSplit" to "${yaBankInfo.isSplit}",
                "isPro" to "${yaBankInfo.isPro}",
                "isOwner" to "${yaBankInfo.isOwner}",
            ),
            listOf(
                "issuer" to issuer,
                "system" to system,
                "disable" to "$isDisabled"
            ),
        ).flatten().toTypedArray().let { mapOf(*it) }
    }

    override fun toString(): String =
        "Card(numberInList=$numberInList, issuer=$issuer, system=$system, isDisabled=$isDisabled, yaBankInfo=$yaBankInfo)"
}
