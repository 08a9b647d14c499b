/*
 * Wraps one non-null string as a Parcelable that compares, hashes and crosses a parcel by that
 * string alone.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

@Deprecated("Deprecated")
public class GatewayMerchantId(public val value: String) : Parcelable {
    override fun equals(other: Any?): Boolean {
        // Equal only to another GatewayMerchantId with the same string, never to a Gateway holding
        // identical text.
        if (other is GatewayMerchantId) return value == other.value

        return false
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        return "GatewayMerchantId(value=$value)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GatewayMerchantId> = object : Parcelable.Creator<GatewayMerchantId> {
            // Expects exactly the one string that writeToParcel wrote; reading null makes the
            // non-null assertion throw.
            override fun createFromParcel(source: Parcel): GatewayMerchantId = GatewayMerchantId(source.readString()!!)

            override fun newArray(size: Int): Array<GatewayMerchantId?> = arrayOfNulls(size)
        }
    }
}
