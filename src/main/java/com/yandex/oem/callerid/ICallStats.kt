/*
 * Holds the record of one call (its id, optional caller info, three timestamps and three flags)
 * and writes it to a Parcel as a length-prefixed record. ICallStatsCreator with classId 0 reads
 * the record back in the same field order.
 */
package com.yandex.oem.callerid

import android.os.Parcel
import android.os.Parcelable

open class ICallStats() : Parcelable {
    @JvmField
    var answeredTimestamp: Long
    @JvmField
    var callId: String?
    @JvmField
    var endTimestamp: Long
    @JvmField
    var infoResult: ICallerIdInfo?
    @JvmField
    var isKnown: Boolean
    @JvmField
    var isOutgoing: Boolean
    @JvmField
    var receiveTimestamp: Long
    @JvmField
    var rejected: Boolean

    init {
        this.callId = null
        this.infoResult = null
        this.receiveTimestamp = 0L
        this.answeredTimestamp = 0L
        this.endTimestamp = 0L
        this.rejected = false
        this.isOutgoing = false
        this.isKnown = false
    }

    /**
     * Returns the flags of the nested info object, or 0 when there is none.
     */
    final override fun describeContents(): Int {
        val parcelable = this.infoResult
        return parcelable?.describeContents() ?: 0
    }

    // Writes a size placeholder first and patches it with the payload length at the end.
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = dest.dataPosition()
        dest.writeInt(0)
        dest.writeString(this.callId)
        val parcelable = this.infoResult
        // A 1/0 presence int comes before infoResult so that the reader knows whether to parse it.
        if (parcelable != null) {
            dest.writeInt(1)
            parcelable.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeLong(this.receiveTimestamp)
        dest.writeLong(this.answeredTimestamp)
        dest.writeLong(this.endTimestamp)
        dest.writeInt(if (this.rejected) 1 else 0)
        dest.writeInt(if (this.isOutgoing) 1 else 0)
        dest.writeInt(if (this.isKnown) 1 else 0)
        // The measured length includes the 4-byte header. With callId and infoResult both null it
        // is 4+4+4+24+12 = 48.
        val end = dest.dataPosition()
        dest.setDataPosition(start)
        dest.writeInt(end - start)
        dest.setDataPosition(end)
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ICallStats> = ICallStatsCreator(0) as Parcelable.Creator<ICallStats>
    }
}
