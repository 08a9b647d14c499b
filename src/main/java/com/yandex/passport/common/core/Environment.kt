package com.yandex.passport.common.core

import android.os.Parcel
import android.os.Parcelable

/** A passport installation, with the integer id that passport's API and storage use for it. */
enum class Environment(val integer: Int, val isTeam: Boolean) : Parcelable {
    PRODUCTION(1, false),
    TEAM_PRODUCTION(2, true),
    TESTING(3, false),
    TEAM_TESTING(4, true),
    RC(5, false);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Environment> = object : Parcelable.Creator<Environment> {
            override fun createFromParcel(source: Parcel): Environment = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<Environment?> = arrayOfNulls(size)
        }

        /** The environment with the given id; an unknown id is an error. */
        @JvmStatic
        fun from(integer: Int): Environment =
            entries.firstOrNull { it.integer == integer } ?: throw IllegalArgumentException("Unknown environment $integer")
    }
}
