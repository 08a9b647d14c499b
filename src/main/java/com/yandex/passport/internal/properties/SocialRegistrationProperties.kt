/*
 * Carries an optional uid and an optional message for social registration and moves them through a
 * Parcel.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUidImpl

data class SocialRegistrationProperties(
    val uid: PassportUidImpl?,
    val message: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A 1 or 0 flag precedes the uid so createFromParcel knows whether to read one. The
            // let result is Unit, so the elvis branch runs only for a null uid.
            uid?.let {
                writeInt(1)
                uid.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(message)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialRegistrationProperties> = object : Parcelable.Creator<SocialRegistrationProperties> {
            override fun createFromParcel(source: Parcel): SocialRegistrationProperties =
                SocialRegistrationProperties(
                    if (source.readInt() != 0) PassportUidImpl.CREATOR.createFromParcel(source) else null,
                    source.readString(),
                )

            override fun newArray(size: Int): Array<SocialRegistrationProperties?> = arrayOfNulls(size)
        }
    }
}
