/*
 * Holds a named value stamped with a date and flattens it into a Parcel so it can pass between
 * Android components.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DebugData(
    val name: String,
    val date: Date,
    val value: String,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them (name, epoch milliseconds, value), and a
     * null string reads back as empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        Date(parcel.readLong()),
        parcel.readString().orEmpty(),
    )

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
        dest.writeLong(date.time)
        dest.writeString(value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DebugData> {
        override fun createFromParcel(parcel: Parcel): DebugData = DebugData(parcel)

        override fun newArray(size: Int): Array<DebugData?> = arrayOfNulls(size)
    }
}
