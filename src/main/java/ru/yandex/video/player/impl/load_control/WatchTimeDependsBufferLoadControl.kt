/*
 * Declares a kept data pair linking a watch time to a buffer length.
 */
package ru.yandex.video.player.impl.load_control

import androidx.annotation.Keep

internal class WatchTimeDependsBufferLoadControl {

    @Keep
    data class Edge(val watchTimeMs: Long, val bufferLengthMs: Long)
}
