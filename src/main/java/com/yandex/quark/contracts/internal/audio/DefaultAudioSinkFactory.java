package com.yandex.quark.contracts.internal.audio;

/** Makes the default audio sink; handed to DefaultAudioSinkFactoryConsumer. No file calls a member of it. */
public interface DefaultAudioSinkFactory {
}
