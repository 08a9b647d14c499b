/*
 * Serializes an optional global URL override and an optional per-location map of overrides through
 * a Parcel. Each section is preceded by a 1 or 0 flag, and createFromParcel reads the sections
 * back in the same order that writeToParcel writes them.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportLocation
import com.yandex.passport.internal.network.UrlOverride

data class UpdateableProperties(
    val urlOverride: UrlOverride?,
    val locationsUrlOverride: Map<PassportLocation, UrlOverride>?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        urlOverride?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        locationsUrlOverride?.let {
            dest.writeInt(1)
            // The map is written as its entry count followed by key and value pairs. For two
            // entries the stream holds 1, 2, key1, value1, key2, value2.
            dest.writeInt(it.size)
            for (value in it.entries) {
                value.key.writeToParcel(dest, flags)
                value.value.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UpdateableProperties> = object : Parcelable.Creator<UpdateableProperties> {
            override fun createFromParcel(source: Parcel): UpdateableProperties {
                val urlOverride = if (source.readInt() != 0) UrlOverride.CREATOR.createFromParcel(source) else null
                val locations = if (source.readInt() != 0) {
                    val size = source.readInt()
                    // LinkedHashMap keeps the entries in the order they were read, which is the
                    // iteration order of the written map.
                    val map = LinkedHashMap<PassportLocation, UrlOverride>(size)
                    repeat(size) {
                        map[PassportLocation.CREATOR.createFromParcel(source)] = UrlOverride.CREATOR.createFromParcel(source)
                    }
                    map
                } else null
                return UpdateableProperties(urlOverride, locations)
            }

            override fun newArray(size: Int): Array<UpdateableProperties?> = arrayOfNulls(size)
        }
    }
}
