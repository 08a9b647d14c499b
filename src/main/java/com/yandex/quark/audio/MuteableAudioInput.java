/*
 * Wraps another AudioInput and forwards every call to it, except that pushData drops the batch
 * whenever the isMuted function returns true at that moment. Muting therefore takes effect per
 * batch, with no stored state.
 */
package com.yandex.quark.audio;

import com.yandex.quark.audio.data.AudioConfiguration;
import com.yandex.quark.audio.errors.AudioStreamError;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MuteableAudioInput implements AudioInput {

    public final AudioInput original;

    public final Function0<Boolean> isMuted;

    public MuteableAudioInput(final AudioInput original, final Function0<Boolean> isMuted) {
        this.original = original;
        this.isMuted = isMuted;
    }

    @Override
    public final AudioConfiguration getCurrentAudioConfiguration() {
        return this.original.getCurrentAudioConfiguration();
    }

    @Override
    public final void onAudioSourceError(final AudioStreamError.Undefined undefined) {
        this.original.onAudioSourceError(undefined);
    }

    @Override
    public final void pushData(final List list) {
        // The result is unboxed, so the function must not return null.
        if ((Boolean) this.isMuted.invoke()) {
            return;
        }
        this.original.pushData(list);
    }

    @Override
    public final void setCustomAudioConfiguration(final AudioConfiguration audioConfiguration) {
        this.original.setCustomAudioConfiguration(audioConfiguration);
    }
}
