/*
 * Describes how a screen is presented, either as a bottom sheet with a background colour and inset
 * flag or as fullscreen, and makes each form a Parcelable. Each variant's CREATOR reads back
 * exactly what its own writeToParcel wrote.
 */
package com.yandex.iot.interfaces

import android.os.Parcel
import android.os.Parcelable

sealed interface ScreenLayout : Parcelable {

    data class BottomSheet(
        val backgroundColor: Int,
        val decorFitsSystemWindows: Boolean,
    ) : ScreenLayout {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(backgroundColor)
            // The Boolean is stored as the int 1 or 0, and createFromParcel turns any nonzero int
            // back into true.
            dest.writeInt(if (decorFitsSystemWindows) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BottomSheet> {
                override fun createFromParcel(source: Parcel): BottomSheet {
                    // Fields are read in the order they were written, so swapping the writes would
                    // put the colour into the flag.
                    return BottomSheet(
                        backgroundColor = source.readInt(),
                        decorFitsSystemWindows = source.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<BottomSheet?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object Fullscreen : ScreenLayout {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A placeholder int 1 is written, and the matching creator reads and discards it so
            // reads stay in step with writes.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Fullscreen> {
            override fun createFromParcel(source: Parcel): Fullscreen {
                source.readInt()
                // Returns the shared object instead of a new instance, so identity checks against
                // Fullscreen still hold.
                return Fullscreen
            }

            override fun newArray(size: Int): Array<Fullscreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
