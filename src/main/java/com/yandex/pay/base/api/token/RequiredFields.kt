/*
 * Holds a RequiredBillingContact and writes nothing to the Parcel but that object's own encoding.
 * CREATOR passes the parcel straight to RequiredBillingContact's creator to read it back.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.createParcel

public class RequiredFields(
    public val billingContact: RequiredBillingContact
) : Parcelable {
    @Suppress("EmptyFunctionBlock")
    override fun describeContents(): Int = 0
    /**
     * No other fields come before the contact, so writing and reading stay symmetric.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit =
        dest.run { billingContact.writeToParcel(dest, flags) }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RequiredFields> = createParcel {
            RequiredFields(
                billingContact = RequiredBillingContact.CREATOR.createFromParcel(it),
            )
        }
    }
}
