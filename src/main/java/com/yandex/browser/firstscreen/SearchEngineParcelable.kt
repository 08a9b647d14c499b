/*
 * Carries a search engine's integer id and name through an Android Parcel. The constructor reads
 * the fields in the same order that writeToParcel writes them, and CREATOR is how the framework
 * rebuilds instances.
 */
package com.yandex.browser.firstscreen

import android.os.Parcel
import android.os.Parcelable

class SearchEngineParcelable(parcel: Parcel) : Parcelable {

    val id: Int
    val name: String

    init {
        val id = parcel.readInt()
        // A null string in the parcel becomes an empty name, so name is never null.
        val name = parcel.readString() ?: ""

        this.id = id
        this.name = name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeInt(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchEngineParcelable> = object : Parcelable.Creator<SearchEngineParcelable> {

            override fun createFromParcel(parcel: Parcel): SearchEngineParcelable {
                return SearchEngineParcelable(parcel)
            }

            override fun newArray(size: Int): Array<SearchEngineParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
