/*
 * Builds a category whose parameters are a switch header followed by child parameters. All three
 * parts sit in one Triple, so the base title, the lazily built parameter sequence and the header
 * and child accessors share the same data. It is parcelled as the category Type ordinal, title,
 * header and then a typed child list, and readParts rebuilds it in that same order.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

open class ExpandableDebugPanelParameterCategory private constructor(
    private val parts: Triple<String, SwitchDebugPanelParameter, Sequence<DebugPanelParameter>>
) : DebugPanelParameterCategory(
    parts.first,
    // The header parameter comes first, followed by the child parameters.
    sequence {
        yield(parts.second)
        yieldAll(parts.third)
    }
), Parcelable {

    override fun describeContents(): Int = 0

    val headerParameter: SwitchDebugPanelParameter by parts::second

    val childParameters: Sequence<DebugPanelParameter> by parts::third

    // Expects the category Type ordinal to be read already, as DebugPanelParameterCategory.CREATOR
    // does before it delegates here.
    constructor(parcel: Parcel) : this(readParts(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.run {
            writeString(title)
            // The header is written directly, without writeTypedList's presence marker, to match
            // readParts reading it straight through DebugPanelParameter.CREATOR.
            headerParameter.writeToParcel(this, flags)
            writeTypedList(childParameters.toList())
        }
    }

    override val type = Type.Expandable

    override fun equals(other: Any?): Boolean = this === other || (other is ExpandableDebugPanelParameterCategory &&
            title == other.title &&
            headerParameter == other.headerParameter &&
            childParameters.toList() == other.childParameters.toList())

    override fun hashCode(): Int = 31 * (31 * title.hashCode() + headerParameter.hashCode()) + childParameters.hashCode()

    companion object CREATOR : Parcelable.Creator<ExpandableDebugPanelParameterCategory> {
        override fun createFromParcel(parcel: Parcel): ExpandableDebugPanelParameterCategory =
            ExpandableDebugPanelParameterCategory(parcel)

        override fun newArray(size: Int): Array<out ExpandableDebugPanelParameterCategory?> = arrayOfNulls(size)

        private fun readParts(parcel: Parcel) = Triple(
            parcel.readString().orEmpty(),
            DebugPanelParameter.CREATOR.createFromParcel(parcel) as SwitchDebugPanelParameter,
            ArrayList<DebugPanelParameter>().also {
                parcel.readTypedList(it, DebugPanelParameter.CREATOR)
            }.asSequence()
        )
    }
}
