package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

/**
 * The payer's billing contact that a token payment hands back in [YPayResult.Success]: the e-mail
 * that [RequiredBillingContact.email] asked for.
 */
@Deprecated("Handled by PaymentLauncher.kt now")
class BillingContact(
    val email: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(email)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = other is BillingContact && email == other.email

    override fun hashCode(): Int = email.hashCode()

    override fun toString(): String = "BillingContact(email=$email)"

    companion object CREATOR : Parcelable.Creator<BillingContact> {

        override fun createFromParcel(parcel: Parcel) = BillingContact(parcel.readString()!!)

        override fun newArray(size: Int): Array<BillingContact?> = arrayOfNulls(size)
    }
}
