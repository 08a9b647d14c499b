package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The order a payment belongs to; its tag goes with the payment token. */
@Parcelize
class OrderInfo(@JvmField val orderTag: String?) : Parcelable
