/*
 * Carries a ForegroundPriorityBooster inside an intent extra by writing it as a strong binder. The
 * parcel must be read in the process that wrote it, because only there does readStrongBinder
 * return the original object that the cast in createFromParcel needs.
 */
package com.yandex.browser.standalonecloud.permission

import android.os.Parcel
import android.os.Parcelable

internal data class ForegroundPriorityBoosterWrapper(
    val priorityBooster: ForegroundPriorityBooster
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStrongBinder(priorityBooster)
    }

    companion object CREATOR :
        Parcelable.Creator<ForegroundPriorityBoosterWrapper> {
        override fun createFromParcel(parcel: Parcel): ForegroundPriorityBoosterWrapper {
            return ForegroundPriorityBoosterWrapper(
                priorityBooster = parcel.readStrongBinder() as ForegroundPriorityBooster
            )
        }

        override fun newArray(size: Int): Array<ForegroundPriorityBoosterWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
