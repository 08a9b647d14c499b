package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.impl.PassportEnvironmentImpl

/** The id of a sign-in flow that the backend keeps as a track, with the environment it lives in. */
data class TrackId(
    @JvmField val environment: PassportEnvironmentImpl,
    @JvmField val value: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        environment.writeToParcel(dest, flags)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackId> = object : Parcelable.Creator<TrackId> {
            override fun createFromParcel(source: Parcel) =
                TrackId(PassportEnvironmentImpl.CREATOR.createFromParcel(source), source.readString()!!)

            override fun newArray(size: Int): Array<TrackId?> = arrayOfNulls(size)
        }
    }
}
