/*
 * Lets a payment method's two icon strings cross a Parcel; writeToParcel writes light, then dark,
 * the order in which CREATOR must read them.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.voicereader.ParcelCreator

/** A payment method's icon for the light and the dark theme. */
class IconURLs(
    @JvmField val light: String?,
    @JvmField val dark: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Either string may be null, which Parcel.writeString accepts.
        parcel.writeString(light)
        parcel.writeString(dark)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IconURLs> = ParcelCreator(17) as Parcelable.Creator<IconURLs>
    }
}
