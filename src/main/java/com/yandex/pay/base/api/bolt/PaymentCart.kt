/*
 * Holds a list of products and writes it to a Parcel as a count followed by each product's own
 * encoding. CREATOR reads the count first, then rebuilds exactly that many products in the same
 * order.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.createParcel

/**
 * Payment cart.
 * @property items are list of cart Items
 * @see Product model for items
 */
public class PaymentCart(
    public val items: ArrayList<Product>
) : Parcelable {

    @Suppress("EmptyFunctionBlock")
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come before the products so the reader knows how many Product records
        // follow.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentCart> =
            createParcel {
                val size = it.readInt()
                val products = ArrayList<Product>(size)
                repeat(size) { _ -> products.add(Product.CREATOR.createFromParcel(it)) }
                PaymentCart(products)
            }
    }
}
