/*
 * Derives a fixed recording setup of 16 kHz, mono, 16-bit PCM from bits of an integer mode. Three
 * bits pick the audio source, whether the caller's buffer size is kept, and whether a device
 * address is set; every other field is a constant. hashCode and toString also fold in constants
 * for fields the class does not hold: deviceType 15, a false index-mask flag and a zero channel
 * index mask. equals compares only the stored fields.
 */
package com.yandex.quark.audio.data

import android.media.AudioFormat
import android.media.MediaRecorder

internal class AudioConfiguration constructor(
    lowLatencyMode: Int,
    bufferSizeBytes: Int?,
) {
    // Bits of lowLatencyMode select the default values below
    val audioSource = if (lowLatencyMode and 2 != 0) {
        // The bit 0x2 is tested as (mode and 2) != 0: mode 2 or 3 gives MIC, while mode 0 or 1
        // gives VOICE_COMMUNICATION.
        MediaRecorder.AudioSource.MIC
    } else {
        MediaRecorder.AudioSource.VOICE_COMMUNICATION
    }

    val audioFormat = AudioFormat.ENCODING_PCM_16BIT

    val channelPositionMask = AudioFormat.CHANNEL_IN_MONO
    val channelCount = 1

    val sampleRateHz = 16_000
    val channelMap = emptyMap<Int, AudioInputChannelType>()

    /**
     * Bit 0x200 set drops the caller's value: mode 0x200 with 4096 passed gives null, while mode 0
     * keeps 4096.
     */
    val bufferSizeBytes: Int? = if (lowLatencyMode and 0x200 != 0) {
        null
    } else {
        bufferSizeBytes
    }

    /**
     * The test is inverted compared with the others: the address is "back" when bit 0x400 is clear
     * and null when it is set, as in mode 0x400.
     */
    val deviceAddress: String? = if (lowLatencyMode and 0x400 == 0) {
        "back"
    } else {
        null
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is AudioConfiguration -> false
        else -> audioSource == other.audioSource &&
                audioFormat == other.audioFormat &&
                channelPositionMask == other.channelPositionMask &&
                channelCount == other.channelCount &&
                sampleRateHz == other.sampleRateHz &&
                channelMap == other.channelMap &&
                bufferSizeBytes == other.bufferSizeBytes &&
                deviceAddress == other.deviceAddress
    }

    override fun hashCode(): Int {
        // deviceType is 15, useChannelsIndexMask is false, channelIndexMask is 0
        var result = 15.hashCode()
        // Uses the same multiply-by-31 scheme for every field, so two configurations built from
        // the same mode and buffer size hash alike.
        result = 31 * result + audioSource
        result = 31 * result + audioFormat
        result = 31 * result + false.hashCode()
        result = 31 * result + channelPositionMask
        result = 31 * result + 0
        result = 31 * result + channelCount
        result = 31 * result + sampleRateHz
        result = 31 * result + channelMap.hashCode()
        result = 31 * result + (bufferSizeBytes?.hashCode() ?: 0)
        result = 31 * result + (deviceAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        """AudioConfiguration(deviceType=15, audioSource=$audioSource, audioFormat=$audioFormat, useChannelsIndexMask=false, channelPositionMask=$channelPositionMask, channelIndexMask=0, channelCount=$channelCount, sampleRateHz=$sampleRateHz, channelMap=$channelMap, bufferSizeBytes=$bufferSizeBytes, deviceAddress=$deviceAddress)"""
}
