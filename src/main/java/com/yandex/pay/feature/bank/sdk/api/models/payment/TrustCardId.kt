/*
 * Wraps a Trust card identifier string as a Parcelable that writes and reads back only that one
 * string.
 */
package com.yandex.pay.feature.bank.sdk.api.models.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * Идентификатор карты в Trust
 */
data class TrustCardId(val value: String) : Parcelable {

    /**
     * The !! throws NullPointerException when the parcel holds null at this position.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrustCardId> {
        override fun createFromParcel(parcel: Parcel): TrustCardId {
            return TrustCardId(parcel)
        }

        override fun newArray(size: Int): Array<TrustCardId?> {
            return arrayOfNulls(size)
        }
    }
}
