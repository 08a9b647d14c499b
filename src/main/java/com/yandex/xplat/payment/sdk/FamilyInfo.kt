/*
 * Carries a family's spending figures and identifiers across a Parcel. writeToParcel and
 * createFromParcel must use the same field order: admin uid, family id, expenses, limit, currency,
 * frame, then the unlimited flag. That order differs from the constructor's, so any new field has
 * to be added at the same point in both.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

open class FamilyInfo(val expenses: Int,
                      val limit: Int,
                      val familyAdminUid: String?,
                      val familyId: String?,
                      val currency: String?,
                      val frame: String?,
                      val isUnlimited: Boolean): Parcelable {

    companion object CREATOR: Parcelable.Creator<FamilyInfo> {
        /**
         * With a null parcel, expenses and limit become 0 and the ids become empty strings, while
         * currency and frame stay null and the flag is false.
         */
        override fun createFromParcel(src: Parcel?): FamilyInfo {
            val familyAdminUid = src?.readString()
            val familyId = src?.readString()
            val expenses = src?.readInt()
            val limit = src?.readInt()
            val currency = src?.readString()
            val frame = src?.readString()
            val isUnlimited = src?.readInt()

            return FamilyInfo(
                expenses ?: 0,
                limit ?: 0,
                familyAdminUid ?: "",
                familyId ?: "",
                currency,
                frame,
                (isUnlimited ?: 0) != 0
            )
        }

        override fun newArray(size: Int): Array<out FamilyInfo?> {
            return arrayOfNulls(size)
        }
    }

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(familyAdminUid)
        parcel.writeString(familyId)
        parcel.writeInt(expenses)
        parcel.writeInt(limit)
        parcel.writeString(currency)
        parcel.writeString(frame)
        // The flag is stored as 1 or 0, and reading it treats any non-zero value as true.
        parcel.writeInt(if (isUnlimited) 1 else 0)
    }
}
