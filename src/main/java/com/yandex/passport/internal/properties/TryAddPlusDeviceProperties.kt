/*
 * Packs a uid with service and brand strings into a Parcel and rebuilds them in the same order.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUidImpl

data class TryAddPlusDeviceProperties(
    val uid: PassportUidImpl,
    val service: String,
    val brand: String,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flags are written because all three fields are non-null.
        uid.writeToParcel(dest, flags)
        dest.writeString(service)
        dest.writeString(brand)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TryAddPlusDeviceProperties> = object : Parcelable.Creator<TryAddPlusDeviceProperties> {
            override fun createFromParcel(source: Parcel): TryAddPlusDeviceProperties =
                TryAddPlusDeviceProperties(
                    PassportUidImpl.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    source.readString()!!,
                )

            override fun newArray(size: Int): Array<TryAddPlusDeviceProperties?> = arrayOfNulls(size)
        }
    }
}
