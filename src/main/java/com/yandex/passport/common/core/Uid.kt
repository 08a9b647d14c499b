package com.yandex.passport.common.core

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid

/** An account's uid within its passport environment. */
data class Uid(val environment: Environment, val value: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        environment.writeToParcel(dest, flags)
        dest.writeLong(value)
    }

    companion object {
        /** The internal uid of a public one: the same environment (by its integer) and value. */
        @JvmStatic
        fun from(passportUid: PassportUid): Uid = Uid(Environment.from(passportUid.environment.integer), passportUid.value)

        @JvmField
        val CREATOR: Parcelable.Creator<Uid> = object : Parcelable.Creator<Uid> {
            override fun createFromParcel(source: Parcel): Uid =
                Uid(Environment.CREATOR.createFromParcel(source), source.readLong())

            override fun newArray(size: Int): Array<Uid?> = arrayOfNulls(size)
        }
    }
}
