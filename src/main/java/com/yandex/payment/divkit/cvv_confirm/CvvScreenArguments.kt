/*
 * Describes the three ways the CVV screen can be opened, as Parcelable variants. Challenge and
 * NoPaymentChallenge write an int and two nullable strings. ForceCvv wraps a whole card payment
 * method. Each CREATOR must read values in exactly the order writeToParcel wrote them.
 */
package com.yandex.payment.divkit.cvv_confirm

import android.os.Parcel
import android.os.Parcelable

import com.yandex.payment.sdk.core.data.PaymentMethod

/**
 * Sealed, so the `when` in CvvConfirmViewModel covers every variant without an else branch.
 */
internal sealed class CvvScreenArguments : Parcelable {

    class Challenge(
        val digits: Int,
        val cardSystem: String?,
        val cardSuffix: String?
    ) : CvvScreenArguments() {

        override fun describeContents(): Int = 0
        /**
         * The order is digits, cardSystem, cardSuffix, and createFromParcel reads them back in the
         * same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(digits)
            dest.writeString(cardSystem)
            dest.writeString(cardSuffix)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<Challenge> {
            override fun createFromParcel(parcel: Parcel): Challenge {
                return Challenge(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Challenge?> {
                return arrayOfNulls(size)
            }
        }
    }

    class NoPaymentChallenge(
        val digits: Int,
        val cardSystem: String?,
        val cardSuffix: String?
    ) : CvvScreenArguments() {

        override fun describeContents(): Int = 0
        /**
         * This is the same layout as Challenge, but the two classes are not interchangeable when
         * reading.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(digits)
            dest.writeString(cardSystem)
            dest.writeString(cardSuffix)
        }

        companion object CREATOR : Parcelable.Creator<NoPaymentChallenge> {
            override fun createFromParcel(parcel: Parcel): NoPaymentChallenge {
                return NoPaymentChallenge(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NoPaymentChallenge?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ForceCvv(
        val method: PaymentMethod.Card
    ) : CvvScreenArguments() {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable stores the class name with the data, so reading needs a class loader
            // that can resolve it.
            dest.writeParcelable(method, flags)
        }

        companion object CREATOR : Parcelable.Creator<ForceCvv> {
            override fun createFromParcel(parcel: Parcel): ForceCvv {
                return ForceCvv(
                    parcel.readParcelable(ForceCvv::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<ForceCvv?> {
                return arrayOfNulls(size)
            }
        }
    }
}
