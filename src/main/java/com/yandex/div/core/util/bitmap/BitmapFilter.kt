package com.yandex.div.core.util.bitmap

/** A filter drawn over an image bitmap, applied in the order a card lists them. */
sealed class BitmapFilter {
    /** Blurs the bitmap; the radius is in dp. */
    class Blur(val radius: Int) : BitmapFilter()

    /** Mirrors the bitmap horizontally when the layout runs right to left. */
    object RtlMirror : BitmapFilter()
}
