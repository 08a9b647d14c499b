/*
 * Holds a minimum and maximum crop aspect ratio and passes them through a Parcel as two floats,
 * minimum first, then maximum. CREATOR rebuilds an instance through the private constructor, which
 * reads the floats in that same order.
 */
package com.yandex.attachments.base.config

import android.os.Parcel
import android.os.Parcelable

data class ForcedCropAspectRatio(
        val minAspectRatio: Float,
        val maxAspectRatio: Float
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(minAspectRatio)
        dest.writeFloat(maxAspectRatio)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForcedCropAspectRatio> = object : Parcelable.Creator<ForcedCropAspectRatio> {
            override fun createFromParcel(source: Parcel): ForcedCropAspectRatio {
                return ForcedCropAspectRatio(source)
            }

            override fun newArray(size: Int): Array<ForcedCropAspectRatio?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Kotlin evaluates arguments left to right, so the first float read becomes minAspectRatio,
     * matching the write order in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(parcel.readFloat(), parcel.readFloat())
}
