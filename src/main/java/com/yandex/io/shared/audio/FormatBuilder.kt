/*
 * Holds one AudioFormat.Builder, created lazily on first access, without locking.
 */
package com.yandex.io.shared.audio

import android.media.AudioFormat

internal class FormatBuilder {
    internal val builder by lazy(LazyThreadSafetyMode.NONE) { AudioFormat.Builder() }
}
