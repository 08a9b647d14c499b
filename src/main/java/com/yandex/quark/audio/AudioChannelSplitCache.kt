package com.yandex.quark.audio

import com.yandex.quark.contracts.internal.context.QuarkContext

/**
 * Keeps a recording thread's last per-channel split arrays between reads, and the context that
 * logs split failures.
 */
internal class AudioChannelSplitCache(val context: QuarkContext) {
    var splitData: Array<ByteArray>? = null
}
