package com.yandex.passport.common.bitflag

import android.os.Parcel
import android.os.Parcelable
import com.yandex.oem.callerid.ICallStatsCreator

/** One bit of a [BitFlagHolder], at position [value]. */
data class BitFlag(val value: Int)

/** A set of bits held in one Int. */
data class BitFlagHolder(var flags: Int) : Parcelable {
    operator fun get(flag: BitFlag): Boolean = flags and (1 shl flag.value) != 0

    operator fun set(flag: BitFlag, on: Boolean) {
        val mask = 1 shl flag.value
        flags = if (on) flags or mask else flags and mask.inv()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.flags)
    }

    companion object {
        @JvmField
        val CREATOR = ICallStatsCreator(8)
    }
}

/** The bits of [wrapped], one per constant of the enum E. */
data class EnumFlagHolder<E>(val wrapped: BitFlagHolder) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(wrapped, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ICallStatsCreator(9)
    }
}
