/*
 * Describes one cart product by id, total amount and quantity. It writes these to a Parcel in that
 * order, and CREATOR must read the same three fields in the same order.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.createParcel
import com.yandex.pay.base.api.token.OrderItemQuantity as Quantity
import com.yandex.pay.core.finances.FinancialAmount

/**
 * A product of a cart.
 */
public class Product(
    public val id: String,
    public val total: FinancialAmount,
    public val quantity: Quantity,
) : Parcelable {
    @Suppress("EmptyFunctionBlock")
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeParcelable(total, flags)
        quantity.writeToParcel(this, flags)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<Product> =
            createParcel {
                // A null id or total throws IllegalArgumentException from requireNotNull. The
                // total is read with FinancialAmount's class loader.
                Product(
                    id = requireNotNull(it.readString()),
                    total = requireNotNull(it.readParcelable(FinancialAmount::class.java.classLoader)),
                    quantity = Quantity.CREATOR.createFromParcel(it),
                )
            }
    }
}
