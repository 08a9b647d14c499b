/*
 * Downscales decoded images so the longer side is at most 512 pixels, keeps the aspect ratio, and
 * forces a software bitmap.
 */
package com.yandex.suggest.attachments

import android.graphics.ImageDecoder

class SsdkOmniboxHeaderDecodedListener : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source
    ) {
        // Clamping to at least 1 keeps the scale division away from zero.
        val rawWidth = info.size.width.coerceAtLeast(1)
        val rawHeight = info.size.height.coerceAtLeast(1)
        val rawMax = maxOf(rawWidth, rawHeight).toFloat()
        val scale = 512F / rawMax
        // Only larger images shrink: 2048 by 1536 gives a scale of 0.25 and a 512 by 384 target,
        // while a 300 by 200 image keeps its size.
        if (scale < 1F) {
            val newWidth = (rawWidth * scale).toInt()
            val newHeight = (rawHeight * scale).toInt()
            decoder.setTargetSize(newWidth, newHeight)
        }
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }
    
}
