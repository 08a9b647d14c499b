package com.yandex.io;

import ru.yandex.quasar.scaffolding.proto.LauncherConfig;
import ru.yandex.speechkit.internal.EventLoggerImpl;

/**
 * Lifecycle entry point that takes an event logger and LauncherConfig when initialised, and offers
 * start and stop.
 */
public interface Launcher {
    void initialize(EventLoggerImpl eventLogger, LauncherConfig config);

    void initializeSpeechkitOnly(EventLoggerImpl eventLogger, LauncherConfig config);

    void initializeQuarkenstein(long myLooperThreadId);

    void start();

    void stop();

    void initStreamingResponseHandler(boolean supportMicrophone);

    void setAudioSink(AudioSink audioSink);
}
