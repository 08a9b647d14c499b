/*
 * Pairs a title with a command string and makes the pair Parcelable.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcel
import android.os.Parcelable

data class DebugPanelAction(val title: String, val command: String): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(command)
    }

    companion object CREATOR : Parcelable.Creator<DebugPanelAction> {
        /**
         * Reads title then command, the order writeToParcel uses, and a null string becomes empty.
         */
        override fun createFromParcel(parcel: Parcel) = DebugPanelAction(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
        )

        override fun newArray(size: Int): Array<out DebugPanelAction?> = arrayOfNulls(size)
    }
}
