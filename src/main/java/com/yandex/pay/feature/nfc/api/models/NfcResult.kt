/*
 * Parcelable value holding a card number and a date, both as plain strings.
 */
package com.yandex.pay.feature.nfc.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class NfcResult(public val cardNumber: String, public val date: String) : Parcelable
