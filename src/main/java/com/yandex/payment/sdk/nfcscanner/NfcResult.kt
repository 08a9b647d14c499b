/*
 * Carries a scanned card number and date through a Parcel so they can travel in a Bundle;
 * writeToParcel and CREATOR must handle the two strings in the same order.
 */
package com.yandex.payment.sdk.nfcscanner

import android.os.Parcel
import android.os.Parcelable

internal data class NfcResult(
    val cardNumber: String,
    val date: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
        parcel.writeString(date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NfcResult> = object : Parcelable.Creator<NfcResult> {
            // Reads in write order; a null string fails the non-null assertion.
            override fun createFromParcel(parcel: Parcel): NfcResult =
                NfcResult(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<NfcResult?> = arrayOfNulls(size)
        }
    }
}
