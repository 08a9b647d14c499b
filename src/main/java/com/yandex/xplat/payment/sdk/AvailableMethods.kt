package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.voicereader.ParcelCreator

/** The stored payment methods and which other ways to pay are open to the payer. */
class AvailableMethods(
    @JvmField val paymentMethods: List<PaymentMethod>,
    @JvmField val isApplePayAvailable: Boolean,
    @JvmField val isGooglePayAvailable: Boolean,
    @JvmField val isSpbQrAvailable: Boolean,
    @JvmField val isNewSbpTokenAvailable: Boolean,
    @JvmField val isCashAvailable: Boolean,
) : Parcelable {

    /** A builder holding these methods and flags, for a changed copy. */
    fun builder(): AvailableMethodsBuilder = AvailableMethodsBuilder().also {
        it.paymentMethods = paymentMethods
        it.isApplePayAvailable = isApplePayAvailable
        it.isGooglePayAvailable = isGooglePayAvailable
        it.isSpbQrAvailable = isSpbQrAvailable
        it.isNewSbpTokenAvailable = isNewSbpTokenAvailable
        it.isCashAvailable = isCashAvailable
    }

    override fun describeContents(): Int = 0

    // The order ParcelCreator(13) reads back: the counted methods, then the five flags.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentMethods.size)
        for (method in paymentMethods) {
            parcel.writeParcelable(method as Parcelable, flags)
        }
        parcel.writeInt(if (isApplePayAvailable) 1 else 0)
        parcel.writeInt(if (isGooglePayAvailable) 1 else 0)
        parcel.writeInt(if (isSpbQrAvailable) 1 else 0)
        parcel.writeInt(if (isNewSbpTokenAvailable) 1 else 0)
        parcel.writeInt(if (isCashAvailable) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableMethods> = ParcelCreator(13) as Parcelable.Creator<AvailableMethods>
    }
}
