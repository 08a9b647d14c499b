/*
 * Each constant is written to a Parcel as its name and read back with valueOf. The parcelled form
 * therefore depends on the names, not on the ordinals.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

/** Kinds of the bank's own cards that a payment may offer. */
enum class YBCardType : Parcelable {
    ProCard,
    PlusCard,
    SplitCard;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    companion object CREATOR : Parcelable.Creator<YBCardType> {
        // A null name or an unknown one throws here instead of giving a value.
        override fun createFromParcel(parcel: Parcel): YBCardType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<YBCardType?> = arrayOfNulls(size)
    }
}
