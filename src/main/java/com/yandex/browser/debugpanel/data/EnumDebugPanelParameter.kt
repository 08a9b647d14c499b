/*
 * Models a preference-backed parameter whose value comes from a list of variant strings, in two
 * kinds, Integer and String, that differ only in the Type tag they report. Both write the tag
 * through the base writeToParcel and then title, preference key, variants, default and optional
 * change action. Their CREATORs start reading at the title, because DebugPanelParameter's reader
 * has already used up the tag by the time it dispatches to them.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

// The nested class String shadows kotlin.String here, so the latter is written out in full.
sealed class EnumDebugPanelParameter(
    title: kotlin.String,
    preferenceKey: kotlin.String,
    val variants: ArrayList<kotlin.String>,
    val defaultVariant: Int,
    val onChangeAction: kotlin.String?,
) : PreferenceDebugPanelParameter(title, preferenceKey) {

    /**
     * Tagged IntEnum, and equality needs the same class, so an Integer and a String with identical
     * fields are never equal.
     */
    class Integer(
        title: kotlin.String,
        preferenceKey: kotlin.String,
        variants: ArrayList<kotlin.String>,
        defaultVariant: Int,
        onChangeAction: kotlin.String?,
    ) : EnumDebugPanelParameter(title, preferenceKey, variants, defaultVariant, onChangeAction), Parcelable {

        override fun describeContents(): Int = 0

        override val type = Type.IntEnum

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Integer) return false
            return title == other.title &&
                preferenceKey == other.preferenceKey &&
                variants == other.variants &&
                defaultVariant == other.defaultVariant &&
                onChangeAction == other.onChangeAction
        }

        /**
         * Follows the field order of equals, adding defaultVariant as is and 0 for a null
         * onChangeAction, so with hash r after variants, default 2 and no action the result is 31
         * * (31 * r + 2).
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + preferenceKey.hashCode()
            result = 31 * result + variants.hashCode()
            result = 31 * result + defaultVariant
            result = 31 * result + (onChangeAction?.hashCode() ?: 0)
            return result
        }

        /**
         * Calls super first so the Type ordinal comes before the fields, and writeString accepts
         * the null onChangeAction.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(title)
            parcel.writeString(preferenceKey)
            parcel.writeStringList(variants)
            parcel.writeInt(defaultVariant)
            parcel.writeString(onChangeAction)
        }

        companion object CREATOR : Parcelable.Creator<Integer> {
            /**
             * Expects the parcel to sit just after the Type ordinal. The variant list keeps its
             * order, and onChangeAction is read without orEmpty, so a null survives while a null
             * title or key becomes empty.
             */
            override fun createFromParcel(parcel: Parcel): Integer = Integer(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                ArrayList<kotlin.String>().also { parcel.readStringList(it) },
                parcel.readInt(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<out Integer?> = arrayOfNulls(size)
        }
    }

    /**
     * Tagged StringEnum and otherwise a field-for-field mirror of Integer, so a change to one
     * parcel layout has to be made in both.
     */
    class String(
        title: kotlin.String,
        preferenceKey: kotlin.String,
        variants: ArrayList<kotlin.String>,
        defaultVariant: Int,
        onChangeAction: kotlin.String?
    ) : EnumDebugPanelParameter(title, preferenceKey, variants, defaultVariant, onChangeAction), Parcelable {

        override fun describeContents(): Int = 0

        override val type = Type.StringEnum

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is String) return false
            return title == other.title &&
                preferenceKey == other.preferenceKey &&
                variants == other.variants &&
                defaultVariant == other.defaultVariant &&
                onChangeAction == other.onChangeAction
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + preferenceKey.hashCode()
            result = 31 * result + variants.hashCode()
            result = 31 * result + defaultVariant
            result = 31 * result + (onChangeAction?.hashCode() ?: 0)
            return result
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(title)
            parcel.writeString(preferenceKey)
            parcel.writeStringList(variants)
            parcel.writeInt(defaultVariant)
            parcel.writeString(onChangeAction)
        }

        companion object CREATOR : Parcelable.Creator<String> {
            /**
             * Uses the same read order as Integer.CREATOR, and both are reached through
             * DebugPanelParameter's readParameter.
             */
            override fun createFromParcel(parcel: Parcel): String = String(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                ArrayList<kotlin.String>().also { parcel.readStringList(it) },
                parcel.readInt(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<out String?> = arrayOfNulls(size)
        }
    }
}
