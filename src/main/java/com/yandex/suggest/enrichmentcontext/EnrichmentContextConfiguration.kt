/*
 * Carries one integer text mode through Android parcels. Two configurations are equal exactly when
 * their modes match, and the default configuration uses mode 0.
 */
package com.yandex.suggest.enrichmentcontext

import android.os.Parcel
import android.os.Parcelable

class EnrichmentContextConfiguration(
    val enrichmentTextMode: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is EnrichmentContextConfiguration) {
            false
        } else {
            other.enrichmentTextMode == this.enrichmentTextMode
        }
    }

    override fun hashCode(): Int {
        // The mode itself serves as the hash, which stays consistent with equals because equals
        // compares only the mode.
        return enrichmentTextMode
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(enrichmentTextMode)
    }

    class Creator : Parcelable.Creator<EnrichmentContextConfiguration> {
        /**
         * Reads the single int written by writeToParcel, so both must keep the same field order if
         * fields are added.
         */
        override fun createFromParcel(`in`: Parcel) =
            EnrichmentContextConfiguration(`in`.readInt())

        override fun newArray(size: Int) = arrayOfNulls<EnrichmentContextConfiguration>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrichmentContextConfiguration> = Creator()
        @JvmField
        val DEFAULT_CONFIGURATION = EnrichmentContextConfiguration(0)
    }
}
