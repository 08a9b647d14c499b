/*
 * Declares an audio output that is configured through setters and listeners, started with
 * channels, sample rate and sample size, fed byte buffers, then finished, paused, resumed or
 * cancelled.
 */
package com.yandex.quark.audio

import com.yandex.quark.audio.characteristics.AudioCharacteristicsListener
import java.nio.ByteBuffer

interface AudioSink {

    fun setCustomUsageType(usageType: UsageType?)

    fun setCustomContentType(contentType: ContentType?)

    fun setAudioCharacteristicsListener(listener: AudioCharacteristicsListener?)

    fun setListener(listener: AudioSinkListener)

    fun start(channels: Int, sampleRate: Int, sampleSize: Int)

    fun pushData(data: ByteBuffer)

    fun finish()

    fun pause()

    fun resume()

    fun cancel()
}
