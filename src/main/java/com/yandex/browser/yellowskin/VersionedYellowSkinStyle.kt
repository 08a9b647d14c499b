/*
 * Holds the colors and theme flag of the yellow skin and moves them through a Parcel behind a
 * leading version number. writeToParcel always writes version 2. createFromParcel also accepts the
 * older layout 1, and throws for any other number.
 */
package com.yandex.browser.yellowskin

import android.os.Parcel
import android.os.Parcelable

data class VersionedYellowSkinStyle(
    val statusBarAndOmniboxBackgroundColor: Int,
    val omniboxTextColor: Int,
    val omniboxButtonsColor: Int,
    val omniboxInputColor: Int,
    val isLightStatusBarTheme: Boolean,
    val webViewBackgroundColor: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VersionedYellowSkinStyle> {

        private const val VERSION: Int = 2

        override fun createFromParcel(source: Parcel): VersionedYellowSkinStyle? {
            // Any version other than 2 or 1 reaches error and throws IllegalStateException.
            when (val version = source.readInt()) {
                VERSION -> {
                    // Layout 2: four colors as ints, the theme flag as a byte, then the web view
                    // background as a boxed value that may be null.
                    return VersionedYellowSkinStyle(
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readByte().toInt() != 0,
                        source.readValue(Int::class.java.classLoader) as? Int
                    )
                }
                // Layout 1 begins with the same five fields; two more reads follow so the final
                // readValue lands on the background color.
                1 -> {
                    val statusBarAndOmniboxBackgroundColor = source.readInt()
                    val omniboxTextColor = source.readInt()
                    val omniboxButtonsColor = source.readInt()
                    val omniboxInputColor = source.readInt()
                    val isLightStatusBarTheme = source.readByte().toInt() != 0
                    // Version 1 stored an extra flag and an extra value that are no longer used.
                    source.readByte()
                    source.readValue(Int::class.java.classLoader)
                    return VersionedYellowSkinStyle(
                        statusBarAndOmniboxBackgroundColor,
                        omniboxTextColor,
                        omniboxButtonsColor,
                        omniboxInputColor,
                        isLightStatusBarTheme,
                        source.readValue(Int::class.java.classLoader) as? Int
                    )
                }
                else -> error("Unexpected version $version")
            }
        }

        override fun newArray(size: Int): Array<VersionedYellowSkinStyle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(VERSION)
        parcel.writeInt(statusBarAndOmniboxBackgroundColor)
        parcel.writeInt(omniboxTextColor)
        parcel.writeInt(omniboxButtonsColor)
        parcel.writeInt(omniboxInputColor)
        // compareTo(false) gives 1 for true and 0 for false, matching the != 0 check on read.
        parcel.writeByte((isLightStatusBarTheme.compareTo(false)).toByte())
        // writeValue keeps a null background, so it reads back as null rather than 0.
        parcel.writeValue(webViewBackgroundColor)
    }
}
