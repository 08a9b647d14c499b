/*
 * Parcels a host's URL override map by hand: writeToParcel writes the entry count and then each
 * key followed by its value, and CREATOR reads them back in that same order.
 */
package com.yandex.passport.internal.network

import android.os.Parcel
import android.os.Parcelable

/** URL overrides the host app sets for the backend: each key's URL is replaced by its value. */
data class UrlOverride(val overrides: Map<String, String>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(overrides.size)
        for ((key, value) in overrides) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlOverride> = object : Parcelable.Creator<UrlOverride> {
            override fun createFromParcel(source: Parcel): UrlOverride {
                val size = source.readInt()
                val map = LinkedHashMap<String, String>(size)
                // A LinkedHashMap keeps the parcel's entry order, so for {a=x, b=y} the parcel
                // holds 2, a, x, b, y and the map comes back as a then b.
                repeat(size) { map[source.readString()!!] = source.readString()!! }
                return UrlOverride(map)
            }

            override fun newArray(size: Int): Array<UrlOverride?> = arrayOfNulls(size)
        }
    }
}
