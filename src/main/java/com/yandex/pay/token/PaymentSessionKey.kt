/*
 * Wraps one session-key string as a Parcelable value so it can pass between Android components.
 * writeToParcel stores only that string, and the CREATOR companion reads it back from the same
 * position. Equality, hash code and text form all depend on the string alone.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

/**
 * Payment session key.
 */
@Deprecated("Use PaymentLauncher handling instead")
class PaymentSessionKey constructor(
    val value: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(value)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentSessionKey) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "PaymentSessionKey(value=$value)"
    }

    companion object CREATOR : Parcelable.Creator<PaymentSessionKey> {

        /**
         * The !! throws a NullPointerException if the slot holds null, but writeToParcel only
         * writes the non-null value.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentSessionKey(
            value = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PaymentSessionKey?> {
            return arrayOfNulls(size)
        }
    }
}
