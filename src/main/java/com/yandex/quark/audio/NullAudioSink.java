/*
 * AudioSink that plays nothing. Most operations only write a debug log saying no real sink was
 * provided, and the two custom-type setters do nothing at all. No track, listener or buffer is
 * touched, so it can sit wherever a sink is required.
 */
package com.yandex.quark.audio;

import com.yandex.quark.audio.characteristics.AudioCharacteristicsListener;
import com.yandex.quark.context.impl.QuarkContextImpl;

import java.nio.ByteBuffer;

public final class NullAudioSink implements AudioSink {

    public final QuarkContextImpl quarkContext;

    public NullAudioSink(final QuarkContextImpl quarkContext) {
        this.quarkContext = quarkContext;
    }

    @Override
    public final void cancel() {
        this.quarkContext.logD("Audio", "Cannot perform cancel, you haven't provided real AudioSink");
    }

    @Override
    public final void finish() {
        this.quarkContext.logD("Audio", "Cannot perform finish, you haven't provided real AudioSink");
    }

    @Override
    public final void pause() {
        this.quarkContext.logD("Audio", "Cannot perform pause, you haven't provided real AudioSink");
    }

    /**
     * The buffer isn't read, so its position and remaining() stay as the caller left them.
     */
    @Override
    public final void pushData(final ByteBuffer byteBuffer) {
        this.quarkContext.logD("Audio", "Cannot perform pushData, you haven't provided real AudioSink");
    }

    @Override
    public final void resume() {
        this.quarkContext.logD("Audio", "Cannot perform resume, you haven't provided real AudioSink");
    }

    /**
     * The listener is dropped, so no audio level is ever reported to it.
     */
    @Override
    public final void setAudioCharacteristicsListener(final AudioCharacteristicsListener audioCharacteristicsListener) {
        this.quarkContext.logD("Audio", "Cannot perform setAudioCharacteristicsListener, you haven't provided real AudioSink");
    }

    /**
     * This method and setCustomUsageType are the only calls here that log nothing.
     */
    @Override
    public final void setCustomContentType(final ContentType contentType) {
        // ignore
    }

    @Override
    public final void setCustomUsageType(final UsageType usageType) {
        // ignore
    }

    /**
     * The listener is not stored, so it never receives a finished-playback callback.
     */
    @Override
    public final void setListener(final AudioSinkListener audioSinkListener) {
        this.quarkContext.logD("Audio", "Cannot perform setListener, you haven't provided real AudioSink");
    }

    @Override
    public final void start(final int channels, final int sampleRate, final int sampleSize) {
        this.quarkContext.logD("Audio", "Cannot perform start, you haven't provided real AudioSink");
    }
}
