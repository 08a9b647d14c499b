package yads

import android.graphics.BitmapRegionDecoder

/** A region decoder over the first [length] bytes of [data] (API 31 and later). */
object `l82$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(length: Int, data: ByteArray): BitmapRegionDecoder = BitmapRegionDecoder.newInstance(data, 0, length)
}
