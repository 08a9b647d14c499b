/*
 * Declares payment data as a sealed Parcelable interface. Its URL-flow case writes its URL and
 * then an optional Metadata behind an int marker, and its CREATOR reads them back in the same
 * order.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.Metadata
import kotlinx.parcelize.parcelableCreator

sealed interface PaymentData : Parcelable {

    data class PaymentUrlFlowData(
        @JvmField
        val paymentUrl: String,
        @JvmField
        val metadata: Metadata?
    ) : PaymentData {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order must match createFromParcel: the URL string, then 0 for null metadata, or 1
         * followed by the Metadata parcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(paymentUrl)
            if (metadata == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                metadata.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentUrlFlowData> = object : Parcelable.Creator<PaymentUrlFlowData> {
                // The !! relies on paymentUrl being non-null, so writeToParcel never writes a null
                // string.
                override fun createFromParcel(source: Parcel): PaymentUrlFlowData {
                    return PaymentUrlFlowData(
                        source.readString()!!,
                        if (source.readInt() == 0) null else parcelableCreator<Metadata>().createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<PaymentUrlFlowData?> = arrayOfNulls(size)
            }
        }
    }
}
