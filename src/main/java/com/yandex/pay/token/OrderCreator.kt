/*
 * Rebuilds an Order from a Parcel in the exact sequence Order.writeToParcel wrote it. It reads the
 * id, amount and label, then a presence flag, then, if the flag is set, a count followed by that
 * many OrderItems.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

public class OrderCreator : Parcelable.Creator<Order> {
    override fun createFromParcel(`in`: Parcel): Order {
        val id = OrderId.CREATOR.createFromParcel(`in`)
        val amount = `in`.readString()
        val label = `in`.readString()
        var items: ArrayList<OrderItem>? = null
        // Any nonzero flag means the list is present. A zero flag leaves items null rather than an
        // empty list.
        if (`in`.readInt() != 0) {
            val size = `in`.readInt()
            items = ArrayList(size)
            for (i in 0 until size) {
                items.add(OrderItem.CREATOR.createFromParcel(`in`))
            }
        }
        return Order(
            id = id,
            amount = amount,
            label = label,
            items = items
        )
    }

    override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
}
