/*
 * Holds one flag, whether the merchant requires the payer's e-mail, and parcels it as a single
 * int.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

/** Which billing contact fields the merchant requires: [email] when the payer's e-mail is. */
@Deprecated("Handled by PaymentLauncher.kt now")
class RequiredBillingContact(
    val email: Boolean
) : Parcelable {

    /**
     * true is written as 1 and false as 0. createFromParcel treats any nonzero int as true, so a
     * round trip keeps the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(if (email) 1 else 0)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RequiredBillingContact> {

        override fun createFromParcel(parcel: Parcel) = RequiredBillingContact(email = parcel.readInt() != 0)

        override fun newArray(size: Int): Array<RequiredBillingContact?> = arrayOfNulls(size)
    }
}
