/*
 * Bundles a merchant's id, name and optional URL into one Parcelable, writing the parts in a fixed
 * order that CREATOR reads back in the same order.
 */
package com.yandex.pay.base.api

import android.os.Parcel
import android.os.Parcelable

data class MerchantData(
    val id: MerchantId,
    val name: MerchantName,
    val url: MerchantUrl?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, flags)
        name.writeToParcel(parcel, flags)

        // An int flag, 0 for absent and 1 for present, comes before the URL so the reader knows
        // whether a string follows.
        if (url == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            url.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantData?> = object : Parcelable.Creator<MerchantData?> {
            // Each wrapper is read back as one string, which assumes each wrapper's writeToParcel
            // writes only its value.
            override fun createFromParcel(parcel: Parcel) = MerchantData(
                MerchantId(parcel.readString()!!),
                MerchantName(parcel.readString()!!),
                if (parcel.readInt() == 0) null else MerchantUrl(parcel.readString()!!),
            )

            override fun newArray(size: Int) = arrayOfNulls<MerchantData>(size)
        }
    }
}
