/*
 * Holds a new card's number, expiry and CVN as raw strings.
 */
package com.yandex.pay.base.core.models.cards

data class NewCard(
    val cardNumber: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvn: String,
)
