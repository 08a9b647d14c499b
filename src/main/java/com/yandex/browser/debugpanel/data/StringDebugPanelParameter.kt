/*
 * A preference-backed debug panel parameter with a string default and a hint, passed between
 * components as a Parcelable. writeToParcel writes title, preferenceKey, defaultValue and hint
 * after the base class output, and CREATOR reads four strings back in that same order.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcel
import android.os.Parcelable

open class StringDebugPanelParameter(
    title: String,
    preferenceKey: String,
    val defaultValue: String,
    val hint: String
) : PreferenceDebugPanelParameter(title, preferenceKey), Parcelable {

    override val type = Type.String

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equal only when title, preferenceKey, defaultValue and hint all match. hashCode mixes the
     * same four fields with the factor 31.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringDebugPanelParameter) return false
        return title == other.title
                && preferenceKey == other.preferenceKey
                && defaultValue == other.defaultValue
                && hint == other.hint
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + preferenceKey.hashCode()
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + hint.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(preferenceKey)
        parcel.writeString(defaultValue)
        parcel.writeString(hint)
    }

    companion object CREATOR : Parcelable.Creator<StringDebugPanelParameter> {
        override fun createFromParcel(parcel: Parcel): StringDebugPanelParameter {
            // Every field is a string, so reading them in the wrong order would raise no error and
            // would silently mix values up. The reads must follow writeToParcel, and a null reads
            // as empty.
            return StringDebugPanelParameter(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<StringDebugPanelParameter?> {
            return arrayOfNulls(size)
        }
    }
}
