/*
 * Parcels a count and an optional label as an int followed by a string, and the CREATOR reads them
 * back in that order. OrderItem embeds this layout inline after its own presence flag.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

@Deprecated("")
public class OrderItemQuantity(
    public val count: Int,
    public val label: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        out.writeString(label)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OrderItemQuantity> = object : Parcelable.Creator<OrderItemQuantity> {
            override fun createFromParcel(`in`: Parcel): OrderItemQuantity {
                // The count has no range check, so zero or negative values pass through unchanged.
                val count = `in`.readInt()
                val label = `in`.readString()
                return OrderItemQuantity(count, label)
            }

            override fun newArray(size: Int): Array<OrderItemQuantity?> = arrayOfNulls(size)
        }
    }
}
