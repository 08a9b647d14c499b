/*
 * Parcelable holder for an SBP tokenId and an optional memberId.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoundSbpToken(val tokenId: String, val memberId: String?) : Parcelable
