/*
 * Carries an environment, a code string and an integer expiry, and makes them Parcelable:
 * writeToParcel writes the three fields in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportCode
import com.yandex.passport.api.impl.PassportEnvironmentImpl

data class Code(
    val environment: PassportEnvironmentImpl,
    override val value: String,
    val expiresIn: Int
) : PassportCode, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(environment, flags)
        parcel.writeString(value)
        parcel.writeInt(expiresIn)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Code> = object : Parcelable.Creator<Code> {
            override fun newArray(size: Int): Array<Code?> = arrayOfNulls(size)
            // Reads must follow the writeToParcel order. A null environment or string in the
            // parcel throws at the !! instead of producing a Code.
            override fun createFromParcel(parcel: Parcel): Code = Code(
                parcel.readParcelable(Code::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }
    }
}
