/*
 * Models an order with an id, an amount, a label and an optional item list. It writes them to a
 * Parcel in this order: the OrderId's own encoding, the amount, the label, then a presence flag.
 * When the flag is set, an item count and each item follow. CREATOR reads the fields back in
 * exactly that order.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.api.createParcel
import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.parcelize.parcelableCreator

public class Order(
    public val id: OrderId,
    public val amount: FinancialAmount,
    public val label: String,
    items: ArrayList<OrderItem>?,
) : Parcelable {

    /**
     * The ArrayList passed to the constructor is exposed only through a read-only List type.
     */
    public val items: List<OrderItem>? = items

    @Suppress("EmptyFunctionBlock")
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, flags)
        parcel.writeParcelable(amount, flags)
        parcel.writeString(label)
        // For example, two items write 1, then 2, then both items, while a null list writes only
        // 0.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Order> = createParcel {
            Order(
                id = parcelableCreator<OrderId>().createFromParcel(it),
                amount = requireNotNull(it.readParcelable(FinancialAmount::class.java.classLoader)),
                label = requireNotNull(it.readString()),
                items = if (it.readInt() == 0) null else {
                    // This is reached only for a nonzero flag. The count sizes the list and sets
                    // how many items the loop reads.
                    val size = it.readInt()
                    val list = ArrayList<OrderItem>(size)
                    repeat(size) { _ -> list.add(OrderItem.CREATOR.createFromParcel(it)) }
                    list
                }
            )
        }
    }
}
