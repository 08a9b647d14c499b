/*
 * Wraps one string as a Parcelable whose equality, hash and parcel round trip all depend only on
 * that string.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

@Deprecated("Deprecated")
public class Gateway(public val value: String) : Parcelable {
    override fun equals(other: Any?): Boolean {
        // Only another Gateway with an equal string matches; a GatewayMerchantId holding the same
        // text does not.
        if (other is Gateway) return value == other.value

        return false
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        return "Gateway(value=$value)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Gateway> = object : Parcelable.Creator<Gateway> {
            // Reads back the single string from writeToParcel; a null string here throws.
            override fun createFromParcel(source: Parcel): Gateway = Gateway(source.readString()!!)

            override fun newArray(size: Int): Array<Gateway?> = arrayOfNulls(size)
        }
    }
}
