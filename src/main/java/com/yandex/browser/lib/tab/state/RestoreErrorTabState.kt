/*
 * A placeholder tab state that holds no data: both accessors throw UnsupportedOperationException,
 * and parcelling writes nothing and restores a new empty instance.
 */
package com.yandex.browser.lib.tab.state

import android.os.Parcel
import android.os.Parcelable

class RestoreErrorTabState : com.yandex.browser.session.tabstates.api.RestoreErrorTabState, Parcelable {
    override fun getTitle(): String = throw UnsupportedOperationException("This state must not be used")
    override fun getUrl(): String = throw UnsupportedOperationException("This state must not be used")

    override fun describeContents() = 0
    /**
     * Nothing is written because the class has no fields, so createFromParcel has nothing to read
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<RestoreErrorTabState> {
        override fun createFromParcel(parcel: Parcel): RestoreErrorTabState =
            RestoreErrorTabState()
        override fun newArray(size: Int): Array<RestoreErrorTabState?> = arrayOfNulls(size)
    }

}
