package com.yandex.payment.sdk.ui.common

import android.os.Parcel
import android.os.Parcelable
import com.yandex.voicereader.ParcelCreator

/** A page that the 3-D Secure web view may open, with the tags the backend gave it. */
class TrustedUrl(val url: String?, val tags: List<String>?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeStringList(tags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TrustedUrl> = ParcelCreator(4) as Parcelable.Creator<TrustedUrl>
    }
}
