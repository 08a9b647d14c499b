/*
 * Forwards listening and mute control to a replaceable delegate held in a public field. When the
 * field is null, each method calls DBUtilApp.assertsAreIgnored and then falls back: listen returns
 * a Failure with an Undefined stream error, mute and unmute do nothing, and isMuted returns a new
 * flow holding false.
 */
package com.yandex.quark.speechmode.internal.audio;

import androidx.room.util.DBUtilApp;

import com.yandex.quark.audio.AudioInput;
import com.yandex.quark.audio.AudioSource;
import com.yandex.quark.audio.MuteControl;
import com.yandex.quark.audio.errors.AudioStreamError;
import com.yandex.quark.utils.Result;

import java.util.concurrent.ExecutionException;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONException;

public final class ProxyAudioSource implements AudioSource {
    public AudioSource delegate;

    @Override
    public final Result listen(AudioInput audioInput) throws InterruptedException, ExecutionException, JSONException {
        // The field is read once into a local, so the null check and the call see the same
        // delegate even if the field is reassigned between them.
        AudioSource delegate = this.delegate;
        if (delegate != null) {
            return delegate.listen(audioInput);
        } else {
            DBUtilApp.assertsAreIgnored();
            return new Result.Failure(new AudioStreamError.Undefined("AudioSource is not initialized"));
        }
    }

    @Override
    public final void mute() {
        MuteControl delegate = this.delegate;
        if (delegate == null) {
            DBUtilApp.assertsAreIgnored();
        } else {
            delegate.mute();
        }
    }

    @Override
    public final void unmute() {
        MuteControl delegate = this.delegate;
        if (delegate == null) {
            DBUtilApp.assertsAreIgnored();
        } else {
            delegate.unmute();
        }
    }

    @Override
    public final StateFlow isMuted() {
        MuteControl delegate = this.delegate;
        if (delegate != null) {
            StateFlow isMuted = delegate.isMuted();
            if (isMuted != null) {
                return isMuted;
            }
        }
        DBUtilApp.assertsAreIgnored();
        // This is also reached when the delegate's own flow is null, and each fallback call builds
        // a separate flow.
        return StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

}
