/*
 * Receiver of captured audio: it exposes and accepts an audio configuration, takes pushed batches
 * of data and is told of source errors.
 */
package com.yandex.quark.audio;

import com.yandex.quark.audio.data.AudioConfiguration;
import com.yandex.quark.audio.errors.AudioStreamError;

import java.util.List;

public interface AudioInput {

    AudioConfiguration getCurrentAudioConfiguration();

    void setCustomAudioConfiguration(AudioConfiguration audioConfiguration);

    void onAudioSourceError(AudioStreamError.Undefined error);

    void pushData(List data);

}
