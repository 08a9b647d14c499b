/*
 * Holds an immutable text style (color, size, font style and an optional font family name) that
 * can be sent through an Android Parcel and compared by value.
 */
package com.yandex.mobile.ads.nativeads.template.appearance

import android.os.Parcel
import android.os.Parcelable
import yads.ox

/**
 * Text appearance configuration.
 */
class TextAppearance private constructor(
    val textColor: Int,
    val textSize: Float,
    val fontStyle: Int,
    val fontFamilyName: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TextAppearance> = ox(7)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TextAppearance
        if (textColor != other.textColor) return false
        if (textSize != other.textSize) return false
        if (fontStyle != other.fontStyle) return false
        if (fontFamilyName != other.fontFamilyName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = textColor
        result = 31 * result + textSize.hashCode()
        result = 31 * result + fontStyle
        result = 31 * result + (fontFamilyName?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields are written in a fixed order, so reading must follow the same order; a null
     * fontFamilyName is written as a null string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(textColor)
        writeFloat(textSize)
        writeInt(fontStyle)
        writeString(fontFamilyName)
    }
}
