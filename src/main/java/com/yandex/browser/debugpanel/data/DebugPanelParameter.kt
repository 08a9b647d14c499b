/*
 * Defines the base type of debug panel parameters and the one entry point that rebuilds any of
 * them from a Parcel. A subclass's writeToParcel must first write its Type ordinal through this
 * base method and then its own fields. readParameter reads that ordinal, picks the subclass and
 * reads the fields in the same order.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcel
import android.os.Parcelable

sealed class DebugPanelParameter(open val title: String) : Parcelable {
    abstract val type: Type

    /**
     * Only ordinals go into the parcel, so writer and reader rely on this exact order, and a new
     * constant forces a new branch because the when below is exhaustive.
     */
    enum class Type {
        SwitchPreference,
        SwitchCommand,
        Int,
        String,
        IntEnum,
        StringEnum,
        Generated,
        Feature
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type.ordinal)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DebugPanelParameter> {
        override fun createFromParcel(parcel: Parcel): DebugPanelParameter? = parcel.readParameter()

        override fun newArray(size: Int): Array<out DebugPanelParameter?> = arrayOfNulls(size)

        private fun Parcel.readParameter(): DebugPanelParameter? {
            val index = readInt()
            // An ordinal outside 0..7 throws IllegalArgumentException. For example, 4 selects
            // IntEnum, whose CREATOR then reads title, preference key, variant list, default and
            // change action.
            return when (Type.values().getOrNull(index)
                ?: throw IllegalArgumentException("Type int cannot be resolved as enum")) {
                Type.SwitchCommand -> SwitchDebugPanelParameter.Command(this)
                Type.SwitchPreference -> SwitchDebugPanelParameter.Preference(
                    readString().orEmpty(),
                    readString().orEmpty(),
                    readInt() > 0,
                )
                Type.Int -> IntDebugPanelParameter(
                    readString().orEmpty(),
                    readString().orEmpty(),
                    readInt(),
                    readString().orEmpty(),
                )
                Type.String -> StringDebugPanelParameter(
                    readString().orEmpty(),
                    readString().orEmpty(),
                    readString().orEmpty(),
                    readString().orEmpty(),
                )
                Type.IntEnum -> EnumDebugPanelParameter.Integer.createFromParcel(this)
                Type.StringEnum -> EnumDebugPanelParameter.String.createFromParcel(this)
                Type.Generated -> GeneratedDebugPanelParameter(this)
                Type.Feature -> FeatureDebugPanelParameter(this)
            }
        }
    }
}
