/*
 * Defaults to media usage, speech content and an interceptor returning the sink unchanged.
 */
package com.yandex.quark.audio

data class DefaultAudioSinkArgs(
    val usageType: UsageType = UsageType.MEDIA,
    val contentType: ContentType = ContentType.SPEECH,
    val audioSinkInterceptor: (AudioSink) -> AudioSink = { it }
)
