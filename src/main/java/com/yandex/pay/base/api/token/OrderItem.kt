/*
 * Models one order line with a label, an amount, an integer type and an optional quantity. The
 * integer type is written to a Parcel as a flag plus a name string, and the reader maps the name
 * back to the same integer. The write table and the read table must therefore stay in step.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.createParcel
import com.yandex.pay.core.finances.FinancialAmount

public class OrderItem(
    public val label: String,
    public val amount: FinancialAmount,
    public val type: Int,
    public val quantity: OrderItemQuantity?
) : Parcelable {

    @Suppress("EmptyFunctionBlock")
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeParcelable(amount, flags)
        // Type 0 writes only flag 0. Types 1 to 4 write flag 1 and a name; for example, 3 writes 1
        // then "Discount". Any other value throws IllegalStateException after the label and amount
        // are already written.
        if (type != 0) {
            parcel.writeInt(1)
            parcel.writeString(
                when (type) {
                    4 -> "Promocode"
                    3 -> "Discount"
                    2 -> "Shipping"
                    1 -> "Pickup"
                    else -> error("Unsupported item type")
                }
            )
        } else {
            parcel.writeInt(0)
        }
        // The quantity has its own presence flag, which is written after the type.
        if (quantity != null) {
            parcel.writeInt(1)
            quantity.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OrderItem> = createParcel {
            OrderItem(
                label = requireNotNull(it.readString()),
                amount = requireNotNull(it.readParcelable(FinancialAmount::class.java.classLoader)),
                type = when (it.readInt() == 0) {
                    // A zero flag maps back to type 0 without reading a string. An unknown name
                    // throws IllegalStateException.
                    true -> 0
                    else -> when (requireNotNull(it.readString())) {
                        "Promocode" -> 4
                        "Discount" -> 3
                        "Shipping" -> 2
                        "Pickup" -> 1
                        else -> error("Unsupported item type")
                    }
                },
                quantity = if (it.readInt() == 0) null else OrderItemQuantity.CREATOR.createFromParcel(
                    it
                )
            )
        }
    }
}
