package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUidImpl
import com.yandex.pay.OrderId

data class SocialRegistrationProperties(
    val uid: PassportUidImpl?,
    val message: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Writes 1 then the uid, or just 0 when uid is null. message may be null, which
            // writeString accepts.
            uid?.let {
                writeInt(1)
                uid.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(message)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SocialRegistrationProperties> =
            OrderId.Creator(3) as Parcelable.Creator<SocialRegistrationProperties>
    }
}
