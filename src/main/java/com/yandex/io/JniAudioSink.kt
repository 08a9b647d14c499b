package com.yandex.io

import androidx.annotation.Keep
import java.nio.ByteBuffer

/**
 * The sink that the native SDK plays its audio into; each call goes on to the wrapped sink.
 */
@Keep
open class JniAudioSink protected constructor(private val sink: AudioSink) : AudioSink by sink {
    companion object {
        @JvmStatic
        fun create(sink: AudioSink): AudioSink = JniAudioSink(sink)
    }

    // Called from native code with a direct buffer.
    @Keep
    fun pushBytes(data: ByteBuffer) {
        sink.pushData(data)
    }
}
