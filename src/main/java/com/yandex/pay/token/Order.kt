/*
 * Carries an order's id, amount, label and optional item list across a Parcel. writeToParcel here
 * and OrderCreator.createFromParcel must handle the fields in the same sequence, or every later
 * read lands on the wrong bytes.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

@Deprecated("")
public class Order(
    public val id: OrderId,
    public val amount: String?,
    public val label: String?,
    items: ArrayList<OrderItem>?
) : Parcelable {
    public val items: List<OrderItem>? = items

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        id.writeToParcel(out, flags)
        out.writeString(amount)
        out.writeString(label)
        // A 0/1 flag keeps a null list apart from an empty one. An empty list writes 1 and then a
        // size of 0.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (e in items) {
                e.writeToParcel(out, flags)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Order> = OrderCreator()
    }
}
