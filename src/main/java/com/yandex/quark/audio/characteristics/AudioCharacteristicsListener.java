package com.yandex.quark.audio.characteristics;

/**
 * Told the output power of the audio being played (0 when playback stops).
 */
public interface AudioCharacteristicsListener {
    void onAudioCharacteristics(float power);
}
