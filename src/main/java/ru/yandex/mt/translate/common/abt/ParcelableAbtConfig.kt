/*
 * Carries an A/B test id and its flag names between Android components as a Parcelable.
 */
package ru.yandex.mt.translate.common.abt

import android.os.Parcel
import android.os.Parcelable

class ParcelableAbtConfig(
    val testId: String?,
    val flags: List<String>
) : Parcelable {

    /**
     * Writes testId first, then flags, and createFromParcel must read them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) = with(parcel) {
        writeString(testId)
        writeStringList(this@ParcelableAbtConfig.flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableAbtConfig> =
            object : Parcelable.Creator<ParcelableAbtConfig> {
                // Reads in write order, and a null flag list comes back as an empty list.
                override fun createFromParcel(parcel: Parcel) = ParcelableAbtConfig(
                    parcel.readString(),
                    parcel.createStringArrayList() ?: emptyList()
                )

                override fun newArray(size: Int) = arrayOfNulls<ParcelableAbtConfig?>(size)
            }
    }
}
