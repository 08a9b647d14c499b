/*
 * Subclasses the xplat FamilyInfo with the same seven values and gives it its own Parcelable
 * creator, so unparcelling yields this subtype rather than the base type.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

/** The family-card context of a payment method, as the SDK hands it to the app. */
class FamilyInfo(
    expenses: Int,
    limit: Int,
    familyAdminUid: String?,
    familyId: String?,
    currency: String?,
    frame: String?,
    isUnlimited: Boolean,
) : com.yandex.xplat.payment.sdk.FamilyInfo(expenses, limit, familyAdminUid, familyId, currency, frame, isUnlimited) {

    companion object CREATOR : Parcelable.Creator<FamilyInfo> {
        /**
         * Reads the parcel with the base type's createFromParcel, then copies its fields into a
         * new instance of this class in constructor order.
         */
        override fun createFromParcel(parcel: Parcel): FamilyInfo =
            com.yandex.xplat.payment.sdk.FamilyInfo.createFromParcel(parcel).run {
                FamilyInfo(expenses, limit, familyAdminUid, familyId, currency, frame, isUnlimited)
            }

        override fun newArray(size: Int): Array<FamilyInfo?> = arrayOfNulls(size)
    }
}
