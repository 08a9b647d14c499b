/*
 * Pairs a count with a label and writes them to a Parcel as an int and then a string. CREATOR
 * reads them in the same order and throws IllegalArgumentException if the label is null.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.createParcel

public class OrderItemQuantity(
    public val count: Int,
    public val label: String,
) : Parcelable {

    @Suppress("EmptyFunctionBlock")
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(label)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<OrderItemQuantity> = createParcel {
            OrderItemQuantity(
                count = it.readInt(),
                label = requireNotNull(it.readString())
            )
        }
    }
}
