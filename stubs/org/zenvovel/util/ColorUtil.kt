// Stand-in for the e-book engine's colour helpers; a colour is an ARGB value held in a Long.
package org.zenvovel.util

object ColorUtil {
    /** An opaque colour from an Android colour int; its alpha is dropped. */
    @JvmStatic
    fun fromRgb(rgb: Int): Long = 0xFF000000L or (rgb.toLong() and 0xFFFFFFL)

    /** [color] with its alpha set to [alpha] (0..255). */
    @JvmStatic
    fun rgba(color: Long, alpha: Int): Long = ((alpha.toLong() and 0xFFL) shl 24) or (color and 0xFFFFFFL)
}
