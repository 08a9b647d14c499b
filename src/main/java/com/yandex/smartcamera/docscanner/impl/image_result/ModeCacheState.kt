/*
 * Holds the per-page mode list and the current page index used by the switcher, where -1 means no
 * page is selected. It is written as an int followed by a string list, and read back in that order
 * with an empty list in place of null.
 */
package com.yandex.smartcamera.docscanner.impl.image_result

import android.os.Parcel
import android.os.Parcelable

class ModeCacheState(
    var currentPage: Int,
    cache: ArrayList<String>
) : Parcelable {
    /**
     * The same list object passed in, exposed as mutable so the switcher can assign by index.
     */
    val cache: MutableList<String> = cache

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(currentPage)
            writeStringList(cache)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ModeCacheState> = object : Parcelable.Creator<ModeCacheState> {

            override fun createFromParcel(parcel: Parcel): ModeCacheState {
                return ModeCacheState(parcel.readInt(), parcel.createStringArrayList() ?: ArrayList())
            }

            override fun newArray(size: Int): Array<ModeCacheState?> = arrayOfNulls(size)
        }

    }
}
