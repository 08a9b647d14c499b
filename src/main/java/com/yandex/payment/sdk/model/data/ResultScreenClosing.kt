package com.yandex.payment.sdk.model.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.voicereader.ParcelCreator

/**
 * How the result screen closes: after delayMillis (-1 for the default delay), and whether it
 * closes by itself after a success or after a failure.
 */
class ResultScreenClosing(
    val delayMillis: Long,
    val closeAfterSuccess: Boolean,
    val closeAfterFailure: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** The order is the one ParcelCreator reads: the success flag, the delay, the failure flag. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (closeAfterSuccess) 1 else 0)
        parcel.writeLong(delayMillis)
        parcel.writeInt(if (closeAfterFailure) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ResultScreenClosing> = ParcelCreator(2) as Parcelable.Creator<ResultScreenClosing>
    }
}
