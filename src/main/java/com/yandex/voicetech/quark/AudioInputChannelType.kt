/*
 * Maps proto3 wire numbers to kinds of audio input channel for Wire serialization. ADAPTER
 * delegates decoding to fromValue, and UNKNOWN (0) is the proto3 default.
 */
package com.yandex.voicetech.quark

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField

enum class AudioInputChannelType(
  override val `value`: Int,
) : WireEnum {
  UNKNOWN(0),
  RAW_MIC(1),
  RAW_MAIN_MIC_SYNC(2),
  RAW_AUXILIARY_MIC_SYNC(3),
  RAW_SPEAKER(4),
  RAW_FEEDBACK_SYNC(5),
  VQE_OMNI(6),
  VQE_BEAMFORMING(7),
  VQE_BACKGROUND_NOISE_REDUCER(8),
  VQE_OMNI_WITH_GAIN(9),
  VQE_STATE(10),
  ;

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AudioInputChannelType> = object : EnumAdapter<AudioInputChannelType>(
      AudioInputChannelType::class,
      Syntax.PROTO_3,
      UNKNOWN
    ) {
      override fun fromValue(`value`: Int): AudioInputChannelType? = AudioInputChannelType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AudioInputChannelType? = entries.firstOrNull { it.value == value }
  }
}
