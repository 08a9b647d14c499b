/*
 * Boolean switch parameters tied to a preference key with a default state, in two parcelable
 * forms: Preference carries only the key and the default, and Command adds two command strings.
 * Each form writes the base class output first, then its own fields, and its CREATOR reads those
 * fields back in the same order, carrying the boolean as an int. Equality and hashing cover every
 * field of the form, and the two forms never compare equal.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcel
import android.os.Parcelable

abstract class SwitchDebugPanelParameter(
    title: String,
    preferenceKey: String,
    val defaultValue: Boolean
) : PreferenceDebugPanelParameter(title, preferenceKey) {

    /**
     * A switch parcelled as title, preferenceKey and the default flag, in that order.
     */
    open class Preference(
        title: String,
        preferenceKey: String,
        defaultValue: Boolean
    ) : SwitchDebugPanelParameter(title, preferenceKey, defaultValue), Parcelable {

        override val type = Type.SwitchPreference

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A Command is never equal to a Preference, since neither class extends the other.
            if (other !is Preference) return false
            return title == other.title
                    && preferenceKey == other.preferenceKey
                    && defaultValue == other.defaultValue
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + preferenceKey.hashCode()
            result = 31 * result + defaultValue.hashCode()
            return result
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(title)
            parcel.writeString(preferenceKey)
            // The flag is written as 1 or 0. createFromParcel treats any value above zero as true,
            // so 0 or a negative value reads back as false.
            parcel.writeInt(if (defaultValue) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Preference> {
            override fun createFromParcel(parcel: Parcel): Preference {
                return Preference(
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    (parcel.readInt() > 0)
                )
            }

            override fun newArray(size: Int): Array<Preference?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A switch that also carries enableCommand and disableCommand strings. CREATOR delegates to
     * the Parcel constructor below.
     */
    open class Command(
        title: String,
        preferenceKey: String,
        val enableCommand: String,
        val disableCommand: String,
        defaultValue: Boolean
    ) : SwitchDebugPanelParameter(title, preferenceKey, defaultValue), Parcelable {

        /**
         * Reads the five fields in the order Command.writeToParcel writes them, with the flag
         * last, unlike Preference where it follows the key. Any int above zero becomes true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            (parcel.readInt() > 0)
        )

        override val type = Type.SwitchCommand

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares all five fields, so the same key with different enable or disable strings gives
         * unequal commands.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Command) return false
            return title == other.title
                    && preferenceKey == other.preferenceKey
                    && defaultValue == other.defaultValue
                    && enableCommand == other.enableCommand
                    && disableCommand == other.disableCommand
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + preferenceKey.hashCode()
            result = 31 * result + defaultValue.hashCode()
            result = 31 * result + enableCommand.hashCode()
            result = 31 * result + disableCommand.hashCode()
            return result
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(title)
            parcel.writeString(preferenceKey)
            parcel.writeString(enableCommand)
            parcel.writeString(disableCommand)
            parcel.writeInt(if (defaultValue) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Command> {
            override fun createFromParcel(parcel: Parcel): Command {
                return Command(parcel)
            }

            override fun newArray(size: Int): Array<Command?> {
                return arrayOfNulls(size)
            }
        }
    }
}
