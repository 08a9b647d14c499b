/*
 * A preference-backed debug panel parameter with a string default and a Generator, passed between
 * components as a Parcelable. The parcel constructor reads title and preferenceKey for the base
 * class, then defaultValue, then the generator ordinal. That matches the order in which
 * writeToParcel writes them after the base class output. Equality and hashing cover all four of
 * these values.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcel
import android.os.Parcelable

open class GeneratedDebugPanelParameter(parcel: Parcel) : PreferenceDebugPanelParameter(
    parcel.readString().orEmpty(),
    parcel.readString().orEmpty()
), Parcelable {

    enum class Generator {
        XOR_SUM
    }

    val defaultValue: String = parcel.readString().orEmpty()

    // An out-of-range ordinal falls back to the first generator
    val generator: Generator = parcel.readInt().let {
        // XOR_SUM is the only constant, so the valid range is 0..0. A stored 0 gives XOR_SUM, and
        // a stored 4 or -1 also falls back to XOR_SUM.
        if (it in 0..Generator.values().size - 1) {
            Generator.values()[it]
        } else {
            Generator.values()[0]
        }
    }

    override val type = Type.Generated

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedDebugPanelParameter) return false
        return (title == other.title
                && preferenceKey == other.preferenceKey
                && defaultValue == other.defaultValue
                && generator.ordinal == other.generator.ordinal
                )
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + preferenceKey.hashCode()
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + generator.ordinal.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(preferenceKey)
        parcel.writeString(defaultValue)
        // Only the ordinal is written, so reordering the Generator constants changes which
        // generator a parcel reads back as.
        parcel.writeInt(generator.ordinal)
    }

    companion object CREATOR : Parcelable.Creator<GeneratedDebugPanelParameter> {
        override fun createFromParcel(parcel: Parcel): GeneratedDebugPanelParameter {
            return GeneratedDebugPanelParameter(parcel)
        }

        override fun newArray(size: Int): Array<GeneratedDebugPanelParameter?> {
            return arrayOfNulls(size)
        }
    }
}
