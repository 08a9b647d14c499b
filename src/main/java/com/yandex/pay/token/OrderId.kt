/*
 * Wraps an order identifier string and moves it through a Parcel. writeToParcel writes the one
 * string, and CREATOR reads it back from the same place, so the two must stay in step.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

/**
 * An order identifier, as the deprecated [Order] carries it across a Parcel.
 */
@Deprecated("Deprecated")
public class OrderId(public val value: String) : Parcelable {

    override fun equals(other: Any?): Boolean = other is OrderId && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "OrderId(value=$value)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OrderId> = object : Parcelable.Creator<OrderId> {
            // If readString() yields null, the !! throws a NullPointerException, so an OrderId is
            // never built with a missing value.
            override fun createFromParcel(source: Parcel): OrderId = OrderId(source.readString()!!)

            override fun newArray(size: Int): Array<OrderId?> = arrayOfNulls(size)
        }
    }
}
