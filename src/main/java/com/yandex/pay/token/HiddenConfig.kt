/*
 * Parcelable data class carrying an optional session id and merchant origin, both of which stay
 * nullable across a parcel round trip.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

public data class HiddenConfig(
    public val sessionId: String?,
    public val merchantOrigin: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with createFromParcel: sessionId is read first and merchantOrigin second,
     * so changing either order swaps them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(merchantOrigin)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<HiddenConfig> = object : Parcelable.Creator<HiddenConfig> {
            override fun createFromParcel(source: Parcel): HiddenConfig = HiddenConfig(source.readString(), source.readString())

            override fun newArray(size: Int): Array<HiddenConfig?> = arrayOfNulls(size)
        }
    }
}
