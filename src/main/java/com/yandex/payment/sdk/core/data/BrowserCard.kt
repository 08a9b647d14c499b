/*
 * Parcelable card number and expiry, with month and year kept as strings rather than ints.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrowserCard(
    val number: String,
    val expirationMonth: String,
    val expirationYear: String
) : Parcelable
