package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Identifier of a saved bank card. */
@Parcelize
data class CardId(val value: String) : Parcelable
