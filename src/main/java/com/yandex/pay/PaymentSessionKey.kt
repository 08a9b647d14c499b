/*
 * Makes the key Parcelable; the parcel holds only its string, written by writeToParcel and read
 * back by CREATOR.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * This type represents unique key for current payment session.
 */
public data class PaymentSessionKey(
    @JvmField
    val value: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentSessionKey> = object : Parcelable.Creator<PaymentSessionKey> {
            // The !! holds because value is non-null, so a null string is never written.
            override fun createFromParcel(parcel: Parcel): PaymentSessionKey = parcel.readString()!!.let(::PaymentSessionKey)
            override fun newArray(size: Int): Array<out PaymentSessionKey?> = arrayOfNulls(size)
        }
    }
}
