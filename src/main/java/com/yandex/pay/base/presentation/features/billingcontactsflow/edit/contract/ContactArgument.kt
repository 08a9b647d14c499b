/*
 * Carries a contact's nullable fields between Android components by writing them to a Parcel in a
 * fixed order and rebuilding them in that same order through the CREATOR companion.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import android.os.Parcel
import android.os.Parcelable

class ContactArgument(
    val id: String?,
    val ownerService: String?,
    val name: String?,
    val surname: String?,
    val email: String?,
    val phone: String?,
) : Parcelable {

    /**
     * Returning 0 declares that the parceled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, because fields are read
     * back by position and a mismatch would silently swap values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(ownerService)
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(email)
        parcel.writeString(phone)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android looks up when
     * unparceling this class.
     */
    companion object CREATOR : Parcelable.Creator<ContactArgument> {
        override fun createFromParcel(parcel: Parcel): ContactArgument {
            return ContactArgument(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ContactArgument?> {
            return arrayOfNulls(size)
        }
    }
}
