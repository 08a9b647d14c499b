package com.yandex.xplat.payment.sdk

/**
 * The data of a card typed in by the user, to pay with or to bind; saveCard asks to keep it
 * (shouldBeStored). kind is the int of the card kind read from a parcel, 0 when none is given.
 */
class NewCard(
    val cardNumber: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvn: String,
    saveCard: Boolean,
    val kind: Int = 0,
) {
    val shouldBeStored: Boolean = saveCard
}
