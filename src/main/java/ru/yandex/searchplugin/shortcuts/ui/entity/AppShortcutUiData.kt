/*
 * Holds five strings and a drawable resource id, all fixed at construction, and makes them
 * Parcelable so they can be written to an Android Parcel and rebuilt from it. The Parcel
 * constructor and writeToParcel must keep the same field order. equals, hashCode and toString are
 * hand-written over all six fields.
 */
package ru.yandex.searchplugin.shortcuts.ui.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

/**
 * Every string is non-null. If a Parcel yields null for any of them, the Parcel constructor throws
 * NullPointerException through !!.
 */
class AppShortcutUiData(
    val shortcutId: String,
    val titlesJson: String,
    val dialogTitle: String,
    @DrawableRes val iconResId: Int,
    val dialogDescription: String,
    val appDeepLinkToOpen: String
) : Parcelable {

    // All strings are read before the icon id, matching the order used in writeToParcel.
    constructor(parcel: Parcel) : this(
        shortcutId = parcel.readString()!!,
        titlesJson = parcel.readString()!!,
        dialogTitle = parcel.readString()!!,
        dialogDescription = parcel.readString()!!,
        appDeepLinkToOpen = parcel.readString()!!,
        iconResId = parcel.readInt()
    )

    override fun describeContents() = 0

    /**
     * Writes the five strings before the int, although iconResId is declared fourth. The Parcel
     * constructor relies on this exact order, so adding or moving a field needs the same change on
     * both sides. flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(shortcutId)
            writeString(titlesJson)
            writeString(dialogTitle)
            writeString(dialogDescription)
            writeString(appDeepLinkToOpen)
            writeInt(iconResId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppShortcutUiData) return false
        // Compares every field, the same set that hashCode folds in, so equal objects always get
        // equal hashes.
        return shortcutId == other.shortcutId
                && titlesJson == other.titlesJson
                && dialogTitle == other.dialogTitle
                && dialogDescription == other.dialogDescription
                && appDeepLinkToOpen == other.appDeepLinkToOpen
                && iconResId == other.iconResId
    }

    override fun hashCode(): Int {
        // Each step multiplies the previous result by 31 and adds the next field's hash. For an
        // Int, hashCode is the value itself, so iconResId adds its raw id in the last step.
        var result = shortcutId.hashCode()
        result = 31 * result + titlesJson.hashCode()
        result = 31 * result + dialogTitle.hashCode()
        result = 31 * result + dialogDescription.hashCode()
        result = 31 * result + appDeepLinkToOpen.hashCode()
        result = 31 * result + iconResId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppShortcutUiData(shortcutId=$shortcutId, titlesJson=$titlesJson, dialogTitle=$dialogTitle, dialogDescription=$dialogDescription, appDeepLinkToOpen=$appDeepLinkToOpen, iconResId=$iconResId)"
    }

    companion object CREATOR : Parcelable.ClassLoaderCreator<AppShortcutUiData> {
        override fun createFromParcel(parcel: Parcel): AppShortcutUiData = AppShortcutUiData(parcel)

        /**
         * The class loader is ignored because only strings and an int are read, and these need
         * none.
         */
        override fun createFromParcel(parcel: Parcel, classLoader: ClassLoader?): AppShortcutUiData {
            return AppShortcutUiData(parcel)
        }

        /**
         * Slots stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<AppShortcutUiData?> = arrayOfNulls(size)
    }
}
