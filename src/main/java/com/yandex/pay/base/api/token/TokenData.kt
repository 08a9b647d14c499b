/*
 * Carries an order, its payment methods, optional required fields, and currency and country codes
 * through Android parcels. writeToParcel and CREATOR must mirror each other step for step. The
 * order is: order, a count then each payment method, a 0/1 presence flag then the required fields,
 * the currency enum name, and then the country string.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

import com.yandex.pay.base.api.CountryCode
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.createParcel

import java.util.ArrayList

public class TokenData(
    public val order: Order,
    public val paymentMethods: ArrayList<PaymentMethod>,
    public val requiredFields: RequiredFields?,
    public val currencyCode: CurrencyCode,
    public val countryCode: CountryCode,
) : Parcelable {

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TokenData> = createParcel { parcel -> with(parcel) {
            // Reads run in exactly the order writeToParcel wrote, because a parcel is read
            // sequentially and any mismatch shifts every later field.
            TokenData(
                order = Order.CREATOR.createFromParcel(this),
                paymentMethods = ArrayList(List(this.readInt()) { PaymentMethod.CREATOR.createFromParcel(this) }),
                // A leading 0/1 flag marks whether the required fields were written
                requiredFields = if (this.readInt() == 0) null else RequiredFields.CREATOR.createFromParcel(this),
                currencyCode = CurrencyCode.valueOf(this.readString()!!),
                countryCode = when (this.readString()!!) {
                    "US" -> CountryCode.US
                    "RU" -> CountryCode.RU
                    else -> throw NullPointerException()
                },
            )
        } }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ): Unit = with(dest) {
        order.writeToParcel(this, flags)
        // The size goes first so CREATOR knows how many methods to read; for example, two methods
        // write 2 and then each method's own fields.
        writeInt(paymentMethods.size)
        for (paymentMethod in paymentMethods) {
            paymentMethod.writeToParcel(this, flags)
        }
        if (requiredFields == null) {
            writeInt(0)
        } else {
            writeInt(1)
            requiredFields.writeToParcel(this, flags)
        }
        // CREATOR rebuilds the currency with CurrencyCode.valueOf, so the string written here must
        // be the exact constant name.
        writeString(currencyCode.name)
        // The country is written as a fixed string rather than the enum name, and CREATOR maps
        // back only "US" and "RU".
        writeString(
            when (countryCode) {
                CountryCode.US -> "US"
                CountryCode.RU -> "RU"
            },
        )
    }
}
