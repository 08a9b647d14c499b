/*
 * Describes one navigation destination, namely its key, fragment class name, arguments, pin flag
 * and animations. It is parcelled by hand: writeToParcel and CREATOR must keep the same field
 * order.
 */
package com.yandex.iot.navigation.domain.navigator

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class Screen(
    val key: String,
    val className: String,
    val args: Bundle?,
    val pinned: Boolean,
    val animations: NavAnimations
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Screen> = object: Parcelable.Creator<Screen> {
            override fun createFromParcel(parcel: Parcel): Screen {
                // Key and class name are written as non-null strings, so a null read here throws.
                val key = parcel.readString()!!
                val className = parcel.readString()!!
                // Screen's class loader is used so that parcelable values inside args can be
                // rebuilt.
                val args = parcel.readBundle(Screen::class.java.classLoader)
                val pinned = parcel.readInt() != 0
                // NavAnimations is parcelled with four ints in declaration order, so they are read
                // back into the constructor in that order.
                val animations = NavAnimations(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
                return Screen(key, className, args, pinned, animations)
            }

            override fun newArray(size: Int): Array<Screen?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(key)
            writeString(className)
            writeBundle(args)
            // Stored as 1 or 0, and any non-zero value reads back as true.
            writeInt(if (pinned) 1 else 0)
            animations.writeToParcel(this, flags)
        }
    }
}
