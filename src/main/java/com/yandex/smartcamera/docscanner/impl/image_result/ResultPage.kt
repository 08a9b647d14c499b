/*
 * Describes a page by a nullable key and a rotation angle, parcelled as a string then an int and
 * read back in that order. The data class makes equality depend on both fields.
 */
package com.yandex.smartcamera.docscanner.impl.image_result

import android.os.Parcel
import android.os.Parcelable

data class ResultPage(
    @JvmField val key: String?,
    @JvmField val angle: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(key)
        writeInt(angle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultPage> = object : Parcelable.Creator<ResultPage> {

            override fun createFromParcel(parcel: Parcel): ResultPage {
                return ResultPage(parcel.readString(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<ResultPage?> = arrayOfNulls(size)
        }
    }
}
