/*
 * Models the outcome of finishing a payment as a parcelable sealed type: either the Success
 * singleton or an Error with optional localized text.
 */
package com.yandex.payment.sdk

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FinishPaymentResult : Parcelable {
    object Success : FinishPaymentResult() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                // Reads the int that writeToParcel writes so the parcel position stays in step;
                // the value itself is discarded.
                parcel.readInt()
                return Success
            }
            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    @Parcelize
    data class Error(val localizedText: String?) : FinishPaymentResult()
}
