/*
 * Defines a sealed set of payment data types. The only one here, PaymentUrlFlowData, carries a
 * payment web link and optional metadata. It writes both to a Parcel by hand, and a private
 * Creator reads them back in the same order. Equality and hashing use both fields.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.Metadata
import kotlinx.parcelize.parcelableCreator

/**
 * The model of payment data.
 */
public sealed interface PaymentData : Parcelable {
    /**
     * The model of data for making a payment using url flow.
     *
     * @property paymentUrl The web link of the payment.
     */

    public class PaymentUrlFlowData(
        public val paymentUrl: String,
        public val metadata: Metadata?
    ) : PaymentData {

        // <editor-fold default-state="collapsed" desc="Parcelable Implementation">
        @Suppress("EmptyFunctionBlock")
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentUrl)

            // Nullable metadata is preceded by a 0/1 presence flag, so the reader can tell whether
            // a Metadata record follows.
            if (metadata == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                metadata.writeToParcel(parcel, flags)
            }
        }

        private class Creator : Parcelable.Creator<PaymentUrlFlowData> {
            /**
             * A null url string is read back as an empty string rather than failing. Any nonzero
             * flag means a Metadata record follows, decoded with the creator that parcelize
             * provides.
             */
            override fun createFromParcel(parcel: Parcel): PaymentUrlFlowData =
                PaymentUrlFlowData(
                    paymentUrl = parcel.readString().orEmpty(),
                    metadata = when (parcel.readInt()) {
                        0 -> null
                        else -> parcelableCreator<Metadata>().createFromParcel(parcel)
                    },
                )

            override fun newArray(size: Int): Array<PaymentUrlFlowData?> =
                arrayOfNulls(size)
        }
        // </editor-fold>

        public companion object {

            @JvmField
            public val CREATOR: Parcelable.Creator<PaymentUrlFlowData> = Creator()
        }

        /**
         * Two instances are equal only when both the url and the metadata match, which keeps this
         * consistent with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentUrlFlowData) return false

            if (paymentUrl != other.paymentUrl) return false
            if (metadata != other.metadata) return false

            return true
        }

        override fun hashCode(): Int {
            var result = paymentUrl.hashCode()
            // Null metadata adds 0, so a url hashing to h with no metadata gives 31 * h.
            result = 31 * result + (metadata?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PaymentUrlFlowData(paymentUrl=$paymentUrl, metadata=$metadata)"
        }
    }
}
