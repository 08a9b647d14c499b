package com.yandex.quark.jni

import MileDor.quark.Type
import com.yandex.quark.audio.data.AudioChannelData
import com.yandex.quark.audio.data.AudioFormat
import com.yandex.quasar.protobuf.quark.IOAudioChannelData
import com.yandex.quasar.protobuf.quark.IOAudioChannelsData
import com.yandex.voicetech.quark.AudioInputChannelType
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Builds the proto message that pushAudioData hands to native. Both channel-type enums list the
 * same types in the same order, so a type's ordinal is its wire value.
 */
internal fun List<AudioChannelData>.toProto(): IOAudioChannelsData =
    IOAudioChannelsData(map { it.toProto() }, ByteString.EMPTY)

private fun AudioChannelData.toProto(): IOAudioChannelData = IOAudioChannelData(
    type = AudioInputChannelType.fromValue(type.ordinal),
    name = name,
    data_ = data.toByteString(),
    is_for_recognition = isForRecognition,
    doa_angle = null,
    sample_rate = sampleRateHz,
    format = when (audioFormat) {
        AudioFormat.Pcm -> Type.PCM
    },
    tags = emptyList(),
    unknownFields = ByteString.EMPTY,
)
