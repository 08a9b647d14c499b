/*
 * Parcelable holder for a card number with its expiry month and year as ints.
 */
package com.yandex.payment.sdk.core.camerascanner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardScanData(
    val pan: String,
    val expMonth: Int,
    val expYear: Int
) : Parcelable
