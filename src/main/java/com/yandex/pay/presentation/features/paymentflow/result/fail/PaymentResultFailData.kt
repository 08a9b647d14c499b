/*
 * Carries the outcome of a failed payment, an error flag plus an optional reason code, across
 * Android Parcel boundaries. writeToParcel and CREATOR must keep the same field order: an int for
 * the flag, then the reason code as a Serializable, which may be null. Equality and hashing
 * compare both fields by value.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import com.yandex.pay.base.core.models.transaction.`TransactionError$ErrorReasonCode`
import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.core.models.transaction.TransactionError

class PaymentResultFailData(
    val isError: Boolean,
    val errorReasonCode: `TransactionError$ErrorReasonCode`?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // compareTo(false) gives 1 for true and 0 for false, and createFromParcel turns any
        // nonzero int back into true.
        dest.writeInt(isError.compareTo(false))
        dest.writeSerializable(errorReasonCode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentResultFailData) return false
        if (isError != other.isError) return false
        if (errorReasonCode != other.errorReasonCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isError.hashCode()
        // A null reason code adds 0, so two instances with null codes and the same flag hash
        // alike.
        result = 31 * result + (errorReasonCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentResultFailData(isError=$isError, errorReasonCode=$errorReasonCode)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResultFailData> = object : Parcelable.Creator<PaymentResultFailData> {
            // Reads the fields in exactly the order writeToParcel wrote them; the nullable cast
            // lets a null reason code come back as null.
            override fun createFromParcel(source: Parcel): PaymentResultFailData = PaymentResultFailData(source.readInt() != 0, source.readSerializable() as `TransactionError$ErrorReasonCode`?)

            override fun newArray(size: Int): Array<PaymentResultFailData?> = arrayOfNulls(size)
        }
    }
}
