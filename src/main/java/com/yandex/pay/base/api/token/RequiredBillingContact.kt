package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.createParcel

/** Which billing contact fields the merchant requires: [email] when the payer's e-mail is. */
public class RequiredBillingContact(
    public val email: Boolean
) : Parcelable {
    @Suppress("EmptyFunctionBlock")
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.writeInt(if (email) 1 else 0)

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RequiredBillingContact> = createParcel {
            RequiredBillingContact(email = it.readInt() != 0)
        }
    }
}
