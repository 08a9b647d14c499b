/*
 * Defines the base of parameter categories and rebuilds either kind from a Parcel by first reading
 * the Type ordinal that writeToParcel puts ahead of each subclass's fields; an unknown ordinal
 * throws.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

sealed class DebugPanelParameterCategory(
    open val title: String,
    open val parameters: Sequence<DebugPanelParameter>
) : Parcelable {
    abstract val type: Type

    enum class Type {
        Regular,
        Expandable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type.ordinal)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DebugPanelParameterCategory> {
        override fun createFromParcel(parcel: Parcel): DebugPanelParameterCategory? {
            val index = parcel.readInt()
            return when (Type.values().getOrNull(index)
                ?: throw IllegalArgumentException("Type int cannot be resolved as enum")) {
                // A regular category is read as its title followed by a typed list of parameters,
                // each decoded through DebugPanelParameter.CREATOR, and that list backs the
                // sequence so it can be iterated more than once.
                Type.Regular -> RegularDebugPanelParameterCategory(
                    parcel.readString().orEmpty(),
                    ArrayList<DebugPanelParameter>().also {
                        parcel.readTypedList(it, DebugPanelParameter.CREATOR)
                    }.asSequence()
                )
                Type.Expandable -> ExpandableDebugPanelParameterCategory(parcel)
            }
        }

        override fun newArray(size: Int): Array<out DebugPanelParameterCategory?> = arrayOfNulls(size)
    }
}
