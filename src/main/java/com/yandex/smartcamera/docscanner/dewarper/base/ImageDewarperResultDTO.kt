/*
 * Carries a dewarping result's key, mode, extra data and bitmap size across a Parcel without the
 * bitmap itself, and compares by value over all five fields. writeToParcel and createFromParcel
 * must keep the same field order: key, mode, width, height, extraData.
 */
package com.yandex.smartcamera.docscanner.dewarper.base

import android.os.Parcel
import android.os.Parcelable

/**
 * A parcelable form of a dewarping result.
 */
class ImageDewarperResultDTO(
    val bitmapWith: Int,
    val key: String,
    val mode: String,
    val extraData: String,
    val bitmapHeight: Int
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(mode)
        // Width and height go after the two strings, not in constructor order; createFromParcel
        // reads them in this same sequence.
        dest.writeInt(bitmapWith)
        dest.writeInt(bitmapHeight)
        dest.writeString(extraData)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageDewarperResultDTO) return false

        if (key != other.key) return false
        if (mode != other.mode) return false
        if (bitmapWith != other.bitmapWith) return false
        if (bitmapHeight != other.bitmapHeight) return false
        if (extraData != other.extraData) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same five fields as equals with the usual 31 multiplier, so equal DTOs hash
        // equally.
        var result = key.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + bitmapWith
        result = 31 * result + bitmapHeight
        result = 31 * result + extraData.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageDewarperResultDTO> =
            object : Parcelable.Creator<ImageDewarperResultDTO> {

                // The !! turns a null string in the parcel into a NullPointerException, since all
                // three string fields are non-null.
                override fun createFromParcel(parcel: Parcel) =
                    ImageDewarperResultDTO(
                        key = parcel.readString()!!,
                        mode = parcel.readString()!!,
                        bitmapWith = parcel.readInt(),
                        bitmapHeight = parcel.readInt(),
                        extraData = parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<ImageDewarperResultDTO?> =
                    arrayOfNulls(size)
            }
    }
}
