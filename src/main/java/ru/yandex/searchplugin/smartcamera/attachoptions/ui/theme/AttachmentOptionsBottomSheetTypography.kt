/*
 * Defines three fixed text styles for the attachment options bottom sheet, setting only font size,
 * line height and zero letter spacing. The class gets value semantics by hand: equality, hashing
 * and the string form all use the same three styles in the same order. Two instances with equal
 * styles therefore compare equal and behave as equal keys.
 */
package ru.yandex.searchplugin.smartcamera.attachoptions.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

class AttachmentOptionsBottomSheetTypography {
    /**
     * Letter spacing = 0 sp.
     * Line height = 18 sp.
     * Font size = 14 sp.
     */
    val bodyS: TextStyle = TextStyle(
        fontSize = 14.sp,
        lineHeight = 18.sp,
        letterSpacing = 0.sp
    )

    /**
     * Letter spacing = 0 sp.
     * Line height = 20 sp.
     * Font size = 16 sp.
     */
    val bodyM: TextStyle = TextStyle(
        fontSize = 16.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.sp
    )

    /**
     * Letter spacing = 0 sp.
     * Line height = 16 sp.
     * Font size = 12 sp.
     */
    val caption: TextStyle = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.sp
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AttachmentOptionsBottomSheetTypography) return false

        if (bodyS != other.bodyS) return false
        if (bodyM != other.bodyM) return false
        if (caption != other.caption) return false

        return true
    }

    /**
     * Combines the three style hashes with the multiplier 31, in the same order that equals
     * compares them.
     */
    override fun hashCode(): Int {

        var result = bodyS.hashCode()
        result = 31 * result + bodyM.hashCode()
        result = 31 * result + caption.hashCode()

        return result
    }

    override fun toString(): String {
        return "AttachmentOptionsBottomSheetTypography(" +
                "bodyS=$bodyS, " +
                "bodyM=$bodyM, " +
                "caption=$caption)"
    }
}
