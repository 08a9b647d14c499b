package com.yandex.io;

import java.nio.ByteBuffer;

/**
 * Receives a stream of PCM buffers: start describes them, pushData hands them on, and finish,
 * pause, resume and cancel steer playback.
 */
public interface AudioSink {
    void start(int channels, int sampleRate, int bytesPerSample);

    void pushData(ByteBuffer data);

    void pause();

    void resume();

    void cancel();

    void finish();
}
