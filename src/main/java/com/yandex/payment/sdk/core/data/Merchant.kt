package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The merchant that payments go to, named by its service token. */
@Parcelize
data class Merchant(@JvmField val serviceToken: String) : Parcelable
