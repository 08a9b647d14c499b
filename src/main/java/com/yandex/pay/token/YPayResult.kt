/*
 * Models the three outcomes of a payment form as a sealed Parcelable hierarchy: Cancelled, Failure
 * carrying a message, and Success carrying a token and card details. Each variant writes and reads
 * its own layout. No shared tag identifies the variant, so the reader must already know which
 * CREATOR to use. Success nests PaymentToken and BillingContact parcels, and it marks its optional
 * parts with 0/1 flags.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

/**
 * Result of token creating.
 * Result can be successful, canceled and with error.
 */
@Deprecated("Use PaymentLauncher handling instead")
sealed interface YPayResult : Parcelable {

    /**
     * User closed the payment form, no other information.
     */
    data object Cancelled : YPayResult {

        override fun describeContents(): Int = 0

        /**
         * Writes a placeholder int 1 that createFromParcel reads and discards, so the parcel
         * position stays in step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cancelled> = object : Parcelable.Creator<Cancelled> {
            override fun createFromParcel(parcel: Parcel): Cancelled {
                parcel.readInt()
                return Cancelled
            }
            override fun newArray(size: Int) = arrayOfNulls<Cancelled>(size)
        }
    }

    /**
     * Contains the information about error that was occurred during payment form showing time.
     */
    class Failure(val errorMsg: String
    ) : YPayResult {

        override fun describeContents(): Int = 0

        /**
         * Only the message is stored, and createFromParcel requires it to be non-null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(errorMsg)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (errorMsg != other.errorMsg) return false

            return true
        }

        override fun hashCode(): Int {
            return errorMsg.hashCode()
        }

        override fun toString(): String {
            return "Failure(errorMsg=$errorMsg)"
        }

        companion object CREATOR : Parcelable.Creator<Failure> {

            override fun createFromParcel(parcel: Parcel) = Failure(
                errorMsg = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Failure?> = arrayOfNulls(size)
        }
    }

    /**
     * Contains information about *one-time payment token*.
     */
    class Success constructor(
        val paymentToken: PaymentToken,
        val paymentMethodType: PaymentMethodType,
        val lastFourDigits: String?,
        val cardNetwork: CardNetwork?,
        val billingContact: BillingContact?
    ) : YPayResult {

        override fun describeContents(): Int = 0

        /**
         * Layout is the token string, then the type name, then the last four digits (writeString
         * accepts null), then a flag with the network name, then a flag with the contact's fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            paymentToken.writeToParcel(this, flags)
            writeString(paymentMethodType.name)
            writeString(lastFourDigits)
            if (cardNetwork == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(cardNetwork.name)
            }

            if (billingContact == null) {
                writeInt(0)
            } else {
                writeInt(1)
                billingContact.writeToParcel(this, flags)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (paymentToken != other.paymentToken) return false
            // The type and the network are compared by reference rather than with equals.
            if (paymentMethodType !== other.paymentMethodType) return false
            if (lastFourDigits != other.lastFourDigits) return false
            if (cardNetwork !== other.cardNetwork) return false
            if (billingContact != other.billingContact) return false

            return true
        }

        /**
         * Standard 31-multiplier combination in which null fields add 0. For example, a result
         * with no digits, network or contact hashes to token hash × 29791 + type hash × 961.
         */
        override fun hashCode(): Int {
            var result = paymentToken.hashCode()
            result = 31 * result + paymentMethodType.hashCode()
            result = 31 * result + (lastFourDigits?.hashCode() ?: 0)
            result = 31 * result + (cardNetwork?.hashCode() ?: 0)
            result = 31 * result + (billingContact?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Success(paymentToken=$paymentToken, paymentMethodType=$paymentMethodType, lastFourDigits=$lastFourDigits, cardNetwork=$cardNetwork, billingContact=$billingContact)"
        }

        companion object CREATOR : Parcelable.Creator<Success> {

            /**
             * Kotlin evaluates named arguments in written order, and this order mirrors
             * writeToParcel. If cardNetwork was null, the 0 flag is read and the next int read is
             * the contact flag.
             */
            override fun createFromParcel(parcel: Parcel) = Success(
                paymentToken = PaymentToken.createFromParcel(parcel),
                paymentMethodType = PaymentMethodType.valueOf(parcel.readString()!!),
                lastFourDigits = parcel.readString(),
                cardNetwork = if (parcel.readInt() == 0) null else CardNetwork.valueOf(parcel.readString()!!),
                billingContact = if (parcel.readInt() != 0) BillingContact.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<Success>(size)
        }
    }
}
