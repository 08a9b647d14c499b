/*
 * Defines two screen types a suggest screen can report beyond the library defaults, each holding
 * one url and able to travel in a Parcel. Both write only the url and read it back with non-null
 * assertions, so a null parcel or a missing string throws on read.
 */
package com.yandex.browser.yazeka.suggest

import android.os.Parcel
import android.os.Parcelable

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenType

sealed interface YazekaSuggestScreenType : SuggestScreenType {
    data class NestedPage(
        val url: String,
    ) : YazekaSuggestScreenType, Parcelable {

        companion object CREATOR : Parcelable.Creator<NestedPage> {
            override fun createFromParcel(source: Parcel?): NestedPage {
                // Must mirror writeToParcel: exactly one string, the url, is read back.
                return NestedPage(source!!.readString()!!)
            }

            override fun newArray(size: Int): Array<NestedPage?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel?, flags: Int) {
            parcel!!.writeString(url)
        }
    }

    data class Chat(
        val url: String
    ) : YazekaSuggestScreenType, Parcelable {

        companion object CREATOR : Parcelable.Creator<Chat> {
            override fun createFromParcel(source: Parcel?): Chat {
                // Same single-string layout as NestedPage, so the two types are told apart only by
                // their CREATOR, not by anything in the parcel.
                return Chat(source!!.readString()!!)
            }

            override fun newArray(size: Int): Array<Chat?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel?, flags: Int) {
            parcel!!.writeString(url)
        }
    }
}
