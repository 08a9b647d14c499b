/*
 * Wraps a Split merchant identifier string as a Parcelable; only that string is written, and it is
 * read back from the same position.
 */
package com.yandex.pay.feature.bank.sdk.api.models.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * Идентификатор мерчанта для Сплита
 */
data class SplitMerchantId(val value: String) : Parcelable {

    /**
     * The !! throws NullPointerException if the parcel yields null here, so the writer must have
     * stored a string.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SplitMerchantId> {
        override fun createFromParcel(parcel: Parcel): SplitMerchantId {
            return SplitMerchantId(parcel)
        }

        override fun newArray(size: Int): Array<SplitMerchantId?> {
            return arrayOfNulls(size)
        }
    }
}
