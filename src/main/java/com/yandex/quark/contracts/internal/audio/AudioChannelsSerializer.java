package com.yandex.quark.contracts.internal.audio;

/** Serializes speech-mode audio channels; handed to SpeechModeFeatureImpl. No file calls a member of it. */
public interface AudioChannelsSerializer {
}
