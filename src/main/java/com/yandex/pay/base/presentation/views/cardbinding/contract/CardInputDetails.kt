/*
 * Immutable snapshot of the card form: the number, expiry and CVV field states, plus the network
 * logo and security-code label resources.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CardInputDetails(
    val cardNumberField: CardNumberField,
    val expiryDateField: ExpiryDateField,
    val cvvField: CvvField,
    @DrawableRes val networkImageRes: Int,
    @StringRes val securityCodeStringRes: Int,
)
