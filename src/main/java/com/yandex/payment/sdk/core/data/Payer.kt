/*
 * Carries a payer's token and contact details between Android components by writing its six
 * nullable strings to a Parcel and reading them back in order.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

data class Payer(
    val oauthToken: String?,
    val email: String?,
    val uid: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
) : Parcelable {

    /**
     * Counts as authorized only when the token is neither null nor empty.
     */
    val isAuthorized: Boolean
        get() = !oauthToken.isNullOrEmpty()

    /**
     * Write order must match createFromParcel's argument order, because a Parcel stores values by
     * position only.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oauthToken)
        parcel.writeString(email)
        parcel.writeString(uid)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Payer> {
        override fun createFromParcel(parcel: Parcel): Payer {
            return Payer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Payer?> {
            return arrayOfNulls(size)
        }
    }

}
