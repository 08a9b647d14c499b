/*
 * A preference-backed debug panel parameter with an integer default and a units label, passed
 * between components as a Parcelable. writeToParcel writes title, preferenceKey, defaultValue and
 * units after the base class output, and CREATOR reads the same four fields back in that order.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcel
import android.os.Parcelable

open class IntDebugPanelParameter(
    title: String,
    preferenceKey: String,
    val defaultValue: Int,
    val units: String
) : PreferenceDebugPanelParameter(title, preferenceKey), Parcelable {

    override val type = Type.Int

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two parameters are equal only when all four fields match, so the same preference key with
     * different units gives unequal parameters. hashCode mixes the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntDebugPanelParameter) return false
        return (title == other.title
                && preferenceKey == other.preferenceKey
                && defaultValue == other.defaultValue
                && units == other.units)
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + preferenceKey.hashCode()
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + units.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(preferenceKey)
        parcel.writeInt(defaultValue)
        parcel.writeString(units)
    }

    companion object CREATOR : Parcelable.Creator<IntDebugPanelParameter> {
        override fun createFromParcel(parcel: Parcel): IntDebugPanelParameter {
            // A null string in the parcel becomes empty here instead of reaching a non-null
            // constructor parameter.
            return IntDebugPanelParameter(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readInt(),
                parcel.readString().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<IntDebugPanelParameter?> {
            return arrayOfNulls(size)
        }
    }
}
