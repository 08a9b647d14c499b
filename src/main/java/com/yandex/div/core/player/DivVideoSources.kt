package com.yandex.div.core.player

import android.net.Uri
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivVideo
import com.yandex.div2.DivVideoSource

// Moved, body unchanged, out of PreconditionsApp's companion, beside the player's source types.

/**
 * Sources are converted in order with their expressions evaluated through resolver. A
 * missing resolution or bitrate stays null.
 */
fun createSource(video: DivVideo, resolver: ExpressionResolver): ArrayList<com.yandex.div.core.player.DivVideoSource> {
    val videoSources = video.videoSources as Iterable<DivVideoSource>
    // The capacity is the exact size when the sources form a Collection, and 10 otherwise.
    val result = ArrayList<com.yandex.div.core.player.DivVideoSource>(
        if (videoSources is Collection<*>) videoSources.size else 10
    )
    for (source in videoSources) {
        val uri = source.url.evaluate(resolver) as Uri
        val mimeType = source.mimeType.evaluate(resolver) as String
        val resolution = source.resolution
        var bitrate: Long? = null
        val videoResolution = if (resolution != null) {
            // Width and height are narrowed from Long to Int, keeping only the low 32
            // bits, so 4294967297 becomes 1.
            DivVideoResolution(
                (resolution.width.evaluate(resolver) as Number).toLong().toInt(),
                (resolution.height.evaluate(resolver) as Number).toLong().toInt()
            )
        } else {
            null
        }
        val bitrateExpression = source.bitrate
        if (bitrateExpression != null) {
            bitrate = bitrateExpression.evaluate(resolver) as Long?
        }
        result.add(com.yandex.div.core.player.DivVideoSource(uri, mimeType, videoResolution, bitrate))
    }
    return result
}
