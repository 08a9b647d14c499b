/*
 * Parcelable holder for a bound card's cardId and an optional rrn.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoundCard(val cardId: String, val rrn: String?) : Parcelable
