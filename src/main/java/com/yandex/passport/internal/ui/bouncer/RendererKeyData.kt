/*
 * Holds a sloth mode string and a random index that together form a Compose key. Both fields are
 * parceled by hand so that rememberSaveable can store the pair.
 */
package com.yandex.passport.internal.ui.bouncer

import android.os.Parcel
import android.os.Parcelable

data class RendererKeyData(
    val stringMode: String,
    val index: String,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        parcel.writeString(stringMode)
        parcel.writeString(index)
    }

    companion object CREATOR : Parcelable.Creator<RendererKeyData>{
        /**
         * A null string read from the parcel becomes an empty string through orEmpty.
         */
        override fun createFromParcel(parcel: Parcel): RendererKeyData {
            return RendererKeyData(
                stringMode = parcel.readString().orEmpty(),
                index = parcel.readString().orEmpty(),
            )
        }

        override fun newArray(size: Int): Array<RendererKeyData?> {
            return arrayOfNulls(size)
        }
    }
}
