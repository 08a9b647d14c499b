/*
 * Wraps a payment token string that serializes under the "value" key and is written to a Parcel as
 * one string. Two tokens are equal when their strings match.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.createParcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payment token.
 */
@Serializable
public class PaymentToken(
    @SerialName("value")
    public val value: String,
) : Parcelable {

    /**
     * toString returns the raw token, so printing or logging an instance shows its value.
     */
    override fun toString(): String = value

    override fun equals(other: Any?): Boolean = other is PaymentToken && value == other.value

    override fun hashCode(): Int = value.hashCode()

    @Suppress("EmptyFunctionBlock")
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run { writeString(value) }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentToken> = createParcel {
            // A null string throws IllegalArgumentException.
            PaymentToken(value = requireNotNull(it.readString()))
        }
    }
}
