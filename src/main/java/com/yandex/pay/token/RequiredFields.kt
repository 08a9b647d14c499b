/*
 * Carries one RequiredBillingContact as a Parcelable. The contact writes its fields straight into
 * the enclosing parcel, with no marker or length before them. createFromParcel must therefore be
 * called exactly where those fields start, as TokenData does after its flag.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains required fields which were added during [PaymentToken] creating.
 */
@Deprecated("Handled by PaymentLauncher.kt now")
class RequiredFields constructor(
    val billingContact: RequiredBillingContact
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        billingContact.writeToParcel(this, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RequiredFields> {

        override fun createFromParcel(parcel: Parcel) = RequiredFields(
            billingContact = RequiredBillingContact.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<RequiredFields?> = arrayOfNulls(size)
    }
}
