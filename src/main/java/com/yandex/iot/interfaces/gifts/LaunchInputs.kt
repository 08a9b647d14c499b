/*
 * Carries a session id, a client-from string and a list of gifts across Android Parcel boundaries.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package com.yandex.iot.interfaces.gifts

import android.os.Parcel
import android.os.Parcelable

data class LaunchInputs(
    val sessionId: String,
    val clientFrom: String,
    val gifts: ArrayList<Gift>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(clientFrom)
        // Size first, then each gift without a presence marker
        dest.writeInt(gifts.size)
        for (gift in gifts) {
            gift.writeToParcel(dest, flags)
        }
    }

    override fun toString() =
        "LaunchInputs(sessionId=$sessionId, clientFrom=$clientFrom, gifts=$gifts)"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LaunchInputs> = object : Parcelable.Creator<LaunchInputs> {
            override fun createFromParcel(source: Parcel): LaunchInputs {
                // The !! throws if a null string is read, but writeToParcel never writes null here
                // because both fields are non-null.
                val sessionId = source.readString()!!
                val clientFrom = source.readString()!!
                val size = source.readInt()
                val gifts = ArrayList<Gift>(size)
                // The loop reads exactly size records, so Gift.CREATOR must consume just what
                // Gift.writeToParcel wrote; for two gifts the parcel holds 2, then both records
                // back to back.
                repeat(size) { gifts.add(Gift.CREATOR.createFromParcel(source)) }
                return LaunchInputs(
                    sessionId = sessionId,
                    clientFrom = clientFrom,
                    gifts = gifts
                )
            }

            override fun newArray(size: Int): Array<LaunchInputs?> = arrayOfNulls(size)
        }
    }
}
