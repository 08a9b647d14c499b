/*
 * Enumerates input channel kinds: unknown, raw microphone, speaker and feedback channels, and VQE
 * variants.
 */
package com.yandex.quark.audio.data;

public enum AudioInputChannelType {
    AUDIO_INPUT_CHANNEL_TYPE_UNKNOWN,
    AUDIO_INPUT_CHANNEL_TYPE_RAW_MIC,
    RAW_MAIN_MIC_SYNC,
    RAW_AUXILIARY_MIC_SYNC,
    RAW_SPEAKER,
    RAW_FEEDBACK_SYNC,
    VQE_OMNI,
    VQE_BEAMFORMING,
    VQE_BACKGROUND_NOISE_REDUCER,
    VQE_OMNI_WITH_GAIN,
    VQE_STATE
}
