/*
 * Wraps an ordered string-to-string map so it can be passed between processes as a Parcelable,
 * with equality and hashing based only on the map. The parcel holds the entry count, then each key
 * and value string in iteration order. The creator reads these back into a new LinkedHashMap,
 * which restores the same order.
 */
package com.yandex.smartcamera.docscanner.dewarper.impl

import android.os.Parcel
import android.os.Parcelable

/**
 * A descriptor online mode result provider sharing between processes.
 */
internal class YandexOnlineProviderDescriptor(
    @JvmField val resultMap: LinkedHashMap<String, String>
): Parcelable {

    override fun equals(other: Any?): Boolean {
        // Map equality compares entries only, so two descriptors with the same entries in a
        // different order are equal.
        return other is YandexOnlineProviderDescriptor && resultMap == other.resultMap
    }

    override fun hashCode(): Int {
        return resultMap.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(resultMap.size)
            resultMap.forEach { pair ->
                writeString(pair.key)
                writeString(pair.value)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<YandexOnlineProviderDescriptor> = object :
            Parcelable.Creator<YandexOnlineProviderDescriptor> {

            override fun createFromParcel(parcel: Parcel): YandexOnlineProviderDescriptor {
                val map = LinkedHashMap<String, String>()
                // The count is read once when the range is built. A count of 2 reads four strings,
                // key1, value1, key2, value2, and a null string throws.
                for (i in 0 until parcel.readInt()) {
                    map[parcel.readString()!!] = parcel.readString()!!
                }
                return YandexOnlineProviderDescriptor(map)
            }

            override fun newArray(size: Int): Array<YandexOnlineProviderDescriptor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
