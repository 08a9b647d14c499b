/*
 * Pairs an integer index with an ExoPlayer Format in one immutable value.
 */
package ru.yandex.video.preload

import com.google.android.exoplayer2.Format

class PreloadHelper {

    data class PreloadedInfo(@JvmField val index: Int, @JvmField val format: Format)
}
