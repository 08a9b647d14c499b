package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable

/** A place in the host app that may get its own backend URL override, named by [name]. */
data class PassportLocation(val name: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassportLocation> = object : Parcelable.Creator<PassportLocation> {
            override fun createFromParcel(source: Parcel) = PassportLocation(source.readString()!!)

            override fun newArray(size: Int): Array<PassportLocation?> = arrayOfNulls(size)
        }
    }
}
