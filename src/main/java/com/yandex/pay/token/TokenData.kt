/*
 * Bundles an order, a list of payment methods, optional required fields and two codes into one
 * Parcelable. writeToParcel and createFromParcel walk the fields in the same fixed order. Lists
 * carry a count prefix, the nullable part carries a 0/1 flag, and the codes are stored by their
 * constant names. Changing the order on one side only shifts every later read.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * Contains information that was provided by user to create [PaymentToken].
 */
@Deprecated("Handled by PaymentLauncher.kt now")
class TokenData constructor(val order: Order, val paymentMethods: ArrayList<PaymentMethod>, val requiredFields: RequiredFields?, val currencyCode: CurrencyCode, val countryCode: CountryCode) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        order.writeToParcel(this, flags)
        // The count lets the reader know how many entries follow. For example, two methods write 2
        // and then each method's fields in turn.
        writeInt(paymentMethods.size)
        paymentMethods.forEach {
            it.writeToParcel(this, flags)
        }
        // A 0 means absent and a 1 means the fields follow. createFromParcel checks for exactly 0,
        // so any other number reads as present.
        if (requiredFields == null) {
            writeInt(0)
        } else {
            writeInt(1)
            requiredFields.writeToParcel(this, flags)
        }
        // Names are restored with valueOf, which throws IllegalArgumentException for a name the
        // enum lacks.
        writeString(currencyCode.name)
        writeString(countryCode.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TokenData> {

        override fun createFromParcel(parcel: Parcel): TokenData {
            val order = Order.CREATOR.createFromParcel(parcel)

            val paymentMethodsSize = parcel.readInt()
            val paymentMethods = arrayListOf<PaymentMethod>()
            // Reads as many methods as the stored count, so an empty list (count 0) yields an
            // empty ArrayList.
            repeat(paymentMethodsSize) {
                paymentMethods.add(PaymentMethod.CREATOR.createFromParcel(parcel))
            }

            val requiredFields = if (parcel.readInt() == 0) null else RequiredFields.createFromParcel(parcel)
            val currencyCode = CurrencyCode.valueOf(parcel.readString()!!)
            val countryCode = CountryCode.valueOf(parcel.readString()!!)
            return TokenData(
                order = order,
                paymentMethods = paymentMethods,
                requiredFields = requiredFields,
                currencyCode = currencyCode,
                countryCode = countryCode
            )
        }

        override fun newArray(size: Int): Array<TokenData?> = arrayOfNulls(size)
    }
}
