/*
 * Wraps one token string as a Parcelable. It writes and reads that single string, and two tokens
 * are equal when their strings match.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

/**
 * Object that contains information about Yandex payment.
 *
 * This object can be contained in [YPayResult.Success]
 */
@Deprecated("Handled by PaymentLauncher.kt now")
class PaymentToken(
    val value: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(value)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (other is PaymentToken) {
            return value == other.value
        }
        return false
    }

    override fun hashCode(): Int = value.hashCode()
    /**
     * Unlike PaymentSessionKey, this returns the bare token, so string templates such as
     * Success.toString embed the raw value.
     */
    override fun toString(): String = value

    companion object CREATOR : Parcelable.Creator<PaymentToken> {

        override fun createFromParcel(parcel: Parcel) = PaymentToken(
            value = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PaymentToken?> = arrayOfNulls(size)
    }
}
