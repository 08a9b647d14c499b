package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Google Pay settings of a payment; the program only checks whether they are given. */
@Parcelize
class GooglePayData : Parcelable
