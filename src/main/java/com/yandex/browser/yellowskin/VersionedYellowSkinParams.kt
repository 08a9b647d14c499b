/*
 * Carries the yellow skin settings, its optional style and the target tab through a Parcel.
 * writeToParcel puts a version number first, then the style, four booleans as single bytes and the
 * tab string. createFromParcel must read the same fields in the same order.
 */
package com.yandex.browser.yellowskin

import android.os.Parcel
import android.os.Parcelable

data class VersionedYellowSkinParams(
    val yellowSkinStyle: VersionedYellowSkinStyle?,
    val ptrDisabled: Boolean,
    val fullscreen: Boolean,
    val collapseBntOnFullscreen: Boolean,
    val hideBntOnFullscreen: Boolean,
    val targetTab: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VersionedYellowSkinParams> {

        private const val VERSION: Int = 4

        override fun createFromParcel(source: Parcel): VersionedYellowSkinParams {
            // The version number is read and dropped; the rest is read with this layout whatever
            // version was written.
            source.readInt()
            return VersionedYellowSkinParams(
                source.readParcelable(VersionedYellowSkinStyle::class.java.classLoader),
                source.readByte().toInt() != 0,
                source.readByte().toInt() != 0,
                source.readByte().toInt() != 0,
                source.readByte().toInt() != 0,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<VersionedYellowSkinParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(VERSION)
        parcel.writeParcelable(yellowSkinStyle, flags)
        // Booleans go out as 1 or 0; the reader treats any non-zero byte as true.
        parcel.writeByte((if (ptrDisabled) 1 else 0).toByte())
        parcel.writeByte((if (fullscreen) 1 else 0).toByte())
        parcel.writeByte((if (collapseBntOnFullscreen) 1 else 0).toByte())
        parcel.writeByte((if (hideBntOnFullscreen) 1 else 0).toByte())
        parcel.writeString(targetTab)
    }
}
