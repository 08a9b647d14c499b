/*
 * Holds one logo link for light mode, which may be null.
 */
package com.yandex.pay.base.core.models.cards

data class BankLogoItem(
    val light: String?
)
