package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.voicereader.ParcelCreator

/** Whether a payment method is a bank partner card, whether the payer owns it, and its kind. */
class PartnerInfo(
    @JvmField val isYBCard: Boolean,
    @JvmField val isYBCardOwner: Boolean,
    @JvmField val ybCardType: YBCardType?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** The order read back by the creator: both flags, then a presence flag and the type's name. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isYBCard) 1 else 0)
        parcel.writeInt(if (isYBCardOwner) 1 else 0)
        if (ybCardType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(ybCardType.name)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerInfo> = ParcelCreator(23) as Parcelable.Creator<PartnerInfo>
    }
}
