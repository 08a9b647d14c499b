/*
 * Holds a title and value pair that compares by content and is Parcelable, so writeToParcel and
 * the parcel constructor must keep the same title-then-value order.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcel
import android.os.Parcelable

class DebugPanelInfo(
    val title: String,
    val value: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebugPanelInfo) return false

        if (title != other.title) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Combines the field hashes as 31 * hash(title) + hash(value), so equal pairs hash alike, and
     * swapping title with value usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(title)
        dest.writeString(value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DebugPanelInfo> {
        override fun createFromParcel(parcel: Parcel): DebugPanelInfo = DebugPanelInfo(parcel)

        override fun newArray(size: Int): Array<DebugPanelInfo?> = arrayOfNulls(size)
    }
}
