/*
 * Publishes the voice-call stream volume as a fraction of its maximum through a read-only
 * StateFlow that starts at 0. The value only changes when updateVolumeValue is called; it queries
 * AudioManager and writes the result into the backing mutable flow.
 */
package com.yandex.quark.speechmode.internal.audio;

import android.content.Context;
import android.media.AudioManager;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.BroadcastReceiver;

public final class SpeechModeVolumeObserver {
    public BroadcastReceiver broadcastReceiver;
    public final Context appContext;
    public final MutableStateFlow volumeMutableStateFlow;
    public final StateFlow volumeStateFlow;

    public SpeechModeVolumeObserver(Context context) {
        // The application context is kept so the observer does not hold on to a shorter-lived
        // context.
        this.appContext = context.getApplicationContext();
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(Float.valueOf(0.0f));
        this.volumeMutableStateFlow = mutableStateFlow;
        this.volumeStateFlow = FlowKt.asStateFlow(mutableStateFlow);
    }


    public final void updateVolumeValue() {
        AudioManager audioManager = this.appContext.getSystemService(AudioManager.class);
        if (audioManager == null) {
            return;
        }
        // Stream 0 is the voice call stream
        int streamMaxVolume = audioManager.getStreamMaxVolume(0);
        float f = 0.0f;
        // A maximum of 0 skips the division and publishes 0. Otherwise, a volume of 3 out of a
        // maximum of 6 publishes 0.5.
        if (streamMaxVolume > 0) {
            try {
                f = (float) audioManager.getStreamVolume(0) / streamMaxVolume;
            } catch (Exception unused) {
                f = streamMaxVolume;
            }
        }
        Float valueOf = Float.valueOf(f);
        MutableStateFlow stateFlowImpl = this.volumeMutableStateFlow;
        stateFlowImpl.setValue(valueOf);
    }
}
