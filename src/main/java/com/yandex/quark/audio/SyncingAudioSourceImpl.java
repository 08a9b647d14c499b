/*
 * Shares one listening session of the wrapped source among many AudioInputs. The first listen()
 * records the caller's configuration and starts the wrapped source with this object as its input.
 * Later calls made while that session runs only add their input. Data and errors from the wrapped
 * source fan out to every registered input, and an error also ends the session.
 */
package com.yandex.quark.audio;

import com.yandex.quark.audio.data.AudioConfiguration;
import com.yandex.quark.audio.errors.AudioStreamError;
import com.yandex.quark.config.BaseConfigProvider$$ExternalSyntheticLambda0;
import com.yandex.quark.utils.Disposable;
import com.yandex.quark.utils.Result;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONException;

public final class SyncingAudioSourceImpl implements AudioSource, MuteControl, AudioInput {

    public final AudioSource actual;

    /**
     * Insertion-ordered set: inputs get data in the order they joined, and adding the same input
     * twice keeps one entry.
     */
    public final LinkedHashSet<AudioInput> audioInputs;

    /**
     * Non-null exactly while a session runs; listen() uses it to decide whether to start one.
     */
    public Disposable activeListening;

    /**
     * Configuration of the input that started the session; later inputs don't change it.
     */
    public AudioConfiguration activeAudioConfiguration;

    public SyncingAudioSourceImpl(final AudioSource actual) {
        this.actual = actual;
        this.audioInputs = new LinkedHashSet<>();
    }

    @Override
    public final AudioConfiguration getCurrentAudioConfiguration() {
        return this.activeAudioConfiguration;
    }

    @Override
    public final StateFlow isMuted() {
        return this.actual.isMuted();
    }

    /**
     * The whole call holds this object's lock, including the wrapped listen(), so pushData and
     * onAudioSourceError wait until registration ends. On failure the configuration is reset and
     * the wrapped failure is returned without adding the input. On success the input joins the set
     * and gets a Success carrying a handle built from this object and the input.
     */
    @Override
    public final Result listen(final AudioInput audioInput) throws InterruptedException, ExecutionException, JSONException {
        synchronized (this) {
            boolean b = false;
            synchronized (this) {
                if (this.activeListening != null) {
                    b = true;
                }
                if (b) {
                    synchronized (this) {
                        this.audioInputs.add(audioInput);
                        return new Result.Success(new BaseConfigProvider$$ExternalSyntheticLambda0(1, this, audioInput));
                    }
                }
                this.activeAudioConfiguration = audioInput.getCurrentAudioConfiguration();
                final Result listen = this.actual.listen(this);
                if (listen instanceof Result.Failure) {
                    this.activeAudioConfiguration = null;
                    return listen;
                }
                if (listen instanceof Result.Success) {
                    this.activeListening = (Disposable) ((Result.Success) listen).obj;
                    synchronized (this) {
                        this.audioInputs.add(audioInput);
                        return new Result.Success(new BaseConfigProvider$$ExternalSyntheticLambda0(1, this, audioInput));
                    }
                }
                // Reached only for a Result that is neither Success nor Failure.
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    @Override
    public final void mute() {
        this.actual.mute();
    }

    /**
     * Every input hears of the error before the set is cleared and the session stopped, so the
     * next listen() starts afresh.
     */
    @Override
    public final synchronized void onAudioSourceError(final AudioStreamError.Undefined undefined) {
        final Iterator<AudioInput> iterator = this.audioInputs.iterator();
        while (iterator.hasNext()) {
            iterator.next().onAudioSourceError(undefined);
        }
        this.audioInputs.clear();
        this.stopListening();
    }

    @Override
    public final synchronized void pushData(final List list) {
        for (final AudioInput audioInput : this.audioInputs) {
            audioInput.pushData(list);
        }
    }

    /**
     * Does nothing; the active configuration comes only from the first listener's input.
     */
    @Override
    public final void setCustomAudioConfiguration(final AudioConfiguration audioConfiguration) {
    }

    /**
     * Leaves audioInputs untouched; onAudioSourceError clears them first.
     */
    public final synchronized void stopListening() {
        final Disposable activeListening = this.activeListening;
        if (activeListening != null) {
            activeListening.dispose();
        }
        this.activeListening = null;
        this.activeAudioConfiguration = null;
    }

    @Override
    public final void unmute() {
        this.actual.unmute();
    }

}
