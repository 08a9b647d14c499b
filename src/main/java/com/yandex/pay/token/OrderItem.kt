/*
 * Parcels one order line: a label, an amount, an optional type and an optional quantity. Each
 * optional field is preceded by an int presence flag, and the CREATOR reads flags and values back
 * in the same sequence.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

@Deprecated("")
public class OrderItem(
    public val label: String?,
    public val amount: String?,
    public val type: OrderItemType?,
    public val quantity: OrderItemQuantity?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(amount)
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The type is sent as its constant's name. The read side converts it back with
            // valueOf, so each string here must match an OrderItemType constant name exactly.
            out.writeString(when (type) {
                OrderItemType.Pickup -> "Pickup"
                OrderItemType.Shipping -> "Shipping"
                OrderItemType.Discount -> "Discount"
                OrderItemType.Promocode -> "Promocode"
            })
        }
        // The quantity is nested inline. Its count and label follow the flag directly, in
        // OrderItemQuantity's own layout.
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            quantity.writeToParcel(out, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OrderItem> = object : Parcelable.Creator<OrderItem> {
            override fun createFromParcel(`in`: Parcel): OrderItem {
                val label = `in`.readString()
                val amount = `in`.readString()
                // A nonzero flag means a name string follows. valueOf throws
                // IllegalArgumentException if the name matches no constant, and !! throws if the
                // string is null.
                val type = if (`in`.readInt() != 0) OrderItemType.valueOf(`in`.readString()!!) else null
                val quantity = if (`in`.readInt() == 0) null else OrderItemQuantity.CREATOR.createFromParcel(`in`)
                return OrderItem(label, amount, type, quantity)
            }

            override fun newArray(size: Int): Array<OrderItem?> = arrayOfNulls(size)
        }
    }
}
