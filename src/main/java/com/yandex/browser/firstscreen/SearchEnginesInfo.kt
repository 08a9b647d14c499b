/*
 * Bundles a default engine id with a list of SearchEngineParcelable entries so that both travel in
 * one Parcel. writeToParcel writes the id and then the list, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.yandex.browser.firstscreen

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SearchEnginesInfo(val defaultSearchEngineId: Int, val searchEngines: ArrayList<SearchEngineParcelable>) : Parcelable {

    constructor(parcel: Parcel) : this(
            defaultSearchEngineId = parcel.readInt(),
            searchEngines = ArrayList<SearchEngineParcelable>().also {
                // Each list element is rebuilt through SearchEngineParcelable.CREATOR, which
                // matches writeTypedList on the write side.
                parcel.readTypedList(it, SearchEngineParcelable.CREATOR)
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(defaultSearchEngineId)
        writeTypedList(searchEngines)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchEnginesInfo> = object : Parcelable.Creator<SearchEnginesInfo> {

            override fun createFromParcel(parcel: Parcel): SearchEnginesInfo {
                return SearchEnginesInfo(parcel)
            }

            override fun newArray(size: Int): Array<SearchEnginesInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
