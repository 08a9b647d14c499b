/*
 * Holds one fixed set of word-suggestion display settings and carries it across Android Parcels.
 * writeToParcel writes the eight fields in a fixed order, with booleans as ints 1 or 0, and
 * Creator.createFromParcel reads them back in that same order, so the two methods must always
 * change together. Builder only holds default values, which DEFAULT_CONFIGURATION copies. equals
 * and hashCode both cover all eight fields.
 */
package com.yandex.suggest.word

import android.os.Parcel
import android.os.Parcelable

class WordConfiguration(
    @JvmField val suggestsCount: Int,
    @JvmField val showStandaloneWordSuggest: Boolean,
    @JvmField val standaloneBlurRadius: Float,
    @JvmField val maxLines: Int,
    @JvmField val showSuggestsAboveStandaloneWords: Boolean,
    @JvmField val hideOnKeyboardHide: Boolean,
    @JvmField val showCorners: Boolean,
    @JvmField val showDivider: Boolean
) : Parcelable {

    /**
     * A mutable holder of default values; it has no blur radius field, so DEFAULT_CONFIGURATION
     * passes 0F for that argument.
     */
    class Builder {
        @JvmField
        var suggestsCount = -1
        @JvmField
        var showStandaloneWordSuggest = false
        @JvmField
        var maxLines = 0
        @JvmField
        var showSuggestsAboveStandaloneWords = false
        @JvmField
        var hideOnKeyboardHide = true
        @JvmField
        var showCorners = true
        @JvmField
        var showDivider = false
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WordConfiguration
        if (suggestsCount != other.suggestsCount) return false
        if (showStandaloneWordSuggest != other.showStandaloneWordSuggest) return false
        // The radii are compared as primitive floats, so a NaN radius never matches another
        // instance.
        if (standaloneBlurRadius != other.standaloneBlurRadius) return false
        if (maxLines != other.maxLines) return false
        if (showSuggestsAboveStandaloneWords != other.showSuggestsAboveStandaloneWords) return false
        if (hideOnKeyboardHide != other.hideOnKeyboardHide) return false
        if (showCorners != other.showCorners) return false
        return showDivider == other.showDivider
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field, so a change
        // in field order changes the hash.
        var result = suggestsCount
        result = 31 * result + showStandaloneWordSuggest.hashCode()
        result = 31 * result + standaloneBlurRadius.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + showSuggestsAboveStandaloneWords.hashCode()
        result = 31 * result + hideOnKeyboardHide.hashCode()
        result = 31 * result + showCorners.hashCode()
        result = 31 * result + showDivider.hashCode()
        return result
    }

    override fun toString(): String {
        return "WordConfiguration(suggestsCount=$suggestsCount, " +
                "showStandaloneWordSuggest=$showStandaloneWordSuggest, " +
                "standaloneBlurRadius=$standaloneBlurRadius, " +
                "maxLines=$maxLines, " +
                "showSuggestsAboveStandaloneWords=$showSuggestsAboveStandaloneWords, " +
                "hideOnKeyboardHide=$hideOnKeyboardHide, " +
                "showCorners=$showCorners, " +
                "showDivider=$showDivider)"
    }

    /**
     * The write order here is the read order in createFromParcel; reordering one side shifts every
     * later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(suggestsCount)
        dest.writeInt(if (showStandaloneWordSuggest) 1 else 0)
        dest.writeFloat(standaloneBlurRadius)
        dest.writeInt(maxLines)
        dest.writeInt(if (showSuggestsAboveStandaloneWords) 1 else 0)
        dest.writeInt(if (hideOnKeyboardHide) 1 else 0)
        dest.writeInt(if (showCorners) 1 else 0)
        dest.writeInt(if (showDivider) 1 else 0)
    }

    class Creator : Parcelable.Creator<WordConfiguration> {
        override fun createFromParcel(source: Parcel): WordConfiguration {
            val suggestsCount = source.readInt()
            // Any nonzero int reads as true, not just the 1 that writeToParcel writes.
            val showStandaloneWordSuggest = source.readInt() != 0
            val standaloneBlurRadius = source.readFloat()
            val maxLines = source.readInt()
            val showSuggestsAboveStandaloneWords = source.readInt() != 0
            val hideOnKeyboardHide = source.readInt() != 0
            val showCorners = source.readInt() != 0
            val showDivider = source.readInt() != 0
            return WordConfiguration(suggestsCount, showStandaloneWordSuggest, standaloneBlurRadius, maxLines,
                    showSuggestsAboveStandaloneWords, hideOnKeyboardHide, showCorners, showDivider)
        }

        override fun newArray(size: Int): Array<WordConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordConfiguration> = Creator()

        /**
         * A fresh Builder is read for each argument, which gives suggestsCount -1,
         * showStandaloneWordSuggest false, radius 0F, maxLines 0, showSuggestsAboveStandaloneWords
         * false, hideOnKeyboardHide true, showCorners true and showDivider false.
         */
        @JvmField
        val DEFAULT_CONFIGURATION: WordConfiguration =
                WordConfiguration(Builder().suggestsCount, Builder().showStandaloneWordSuggest, 0F, Builder().maxLines,
                        Builder().showSuggestsAboveStandaloneWords, Builder().hideOnKeyboardHide, Builder().showCorners,
                        Builder().showDivider)
    }
}
