/*
 * Carries one string identifier across a Parcel: writeToParcel stores just the value, and CREATOR
 * rebuilds the object from that single string.
 */
package com.yandex.pay.bank.sdk.adapter.api.models.payment

import android.os.Parcel
import android.os.Parcelable
import dev.drewhamilton.poko.Poko

@Poko
internal class TrustCardId(
    val value: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrustCardId?> = object : Parcelable.Creator<TrustCardId?> {
            // Reading must mirror the single writeString; a null string makes the !! throw.
            override fun createFromParcel(parcel: Parcel) = TrustCardId(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TrustCardId>(size)
        }
    }
}
