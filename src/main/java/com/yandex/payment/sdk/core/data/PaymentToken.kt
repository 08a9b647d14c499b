package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The token of a payment that the merchant's backend created. */
@Parcelize
class PaymentToken(@JvmField val token: String) : Parcelable
