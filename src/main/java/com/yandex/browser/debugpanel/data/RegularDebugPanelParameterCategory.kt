/*
 * A titled category holding an ordered sequence of debug panel parameters, passed between
 * components as a Parcelable. writeToParcel writes the title and then the parameters as a typed
 * list, and CREATOR reads them back in that order into a new sequence.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcel
import android.os.Parcelable

open class RegularDebugPanelParameterCategory(
    title: String,
    parameters: Sequence<DebugPanelParameter>
) : DebugPanelParameterCategory(title, parameters), Parcelable {

    override val type = Type.Regular

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists are compared in order, so categories holding [a, b] and [b, a] are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is RegularDebugPanelParameterCategory -> title == other.title &&
                    parameters.toList() == other.parameters.toList()
            else -> false
        }
    }

    /**
     * Like equals and writeToParcel, this walks parameters again through toList on every call, so
     * it relies on the sequence yielding the same elements each pass.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + parameters.toList().hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeTypedList(parameters.toList())
    }

    companion object CREATOR : Parcelable.Creator<RegularDebugPanelParameterCategory> {
        override fun createFromParcel(parcel: Parcel): RegularDebugPanelParameterCategory {
            val title = parcel.readString().orEmpty()
            // Items are rebuilt through DebugPanelParameter.CREATOR in the order they were
            // written. An empty list gives a category with no parameters.
            val list = mutableListOf<DebugPanelParameter>().also {
                parcel.readTypedList(it, DebugPanelParameter.CREATOR)
            }
            return RegularDebugPanelParameterCategory(title, sequenceOf(*list.toTypedArray()))
        }

        override fun newArray(size: Int): Array<RegularDebugPanelParameterCategory?> {
            return arrayOfNulls(size)
        }
    }
}
