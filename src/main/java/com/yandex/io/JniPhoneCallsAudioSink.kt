package com.yandex.io

import androidx.annotation.Keep

/**
 * The sink that the native SDK plays phone-call audio into; each call goes on to the wrapped sink.
 */
@Keep
class JniPhoneCallsAudioSink private constructor(sink: AudioSink) : JniAudioSink(sink) {
    companion object {
        @JvmStatic
        fun create(sink: AudioSink): AudioSink = JniPhoneCallsAudioSink(sink)
    }
}
