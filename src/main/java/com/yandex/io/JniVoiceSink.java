/*
 * Audio sink whose start and pushData hand the stream format and PCM buffers to native methods,
 * while pause, resume, cancel and finish do nothing.
 */
package com.yandex.io;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

@Keep
public class JniVoiceSink implements AudioSink {

    private JniVoiceSink() {
    }

    /**
     * The argument is never read; this only delegates to the private constructor.
     */
    public JniVoiceSink(int ignored) {
        this();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void finish() {
    }

    @Override
    public void start(int sampleRate, int channelCount, int pcmEncoding) {
        nativeStart(sampleRate, channelCount, pcmEncoding);
    }

    @Override
    public void pushData(@NonNull ByteBuffer data) {
        nativePushData(data);
    }

    /**
     * Returns the shared AudioSink held in DirectiveUtils.INSTANCE_5 rather than creating a new
     * sink.
     */
    public static AudioSink instance() {
        return DirectiveUtils.INSTANCE_5;
    }

    private native void nativePushData(@NonNull ByteBuffer data);
    private native void nativeStart(int sampleRate, int channelCount, int pcmEncoding);
}
