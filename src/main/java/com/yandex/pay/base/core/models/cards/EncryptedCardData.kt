/*
 * Pairs Base64-encoded encrypted card data with its hash algorithm's name.
 */
package com.yandex.pay.base.core.models.cards

data class EncryptedCardData(
    val dataEncryptedBase64: String,
    val hashAlgorithm: String,
)
