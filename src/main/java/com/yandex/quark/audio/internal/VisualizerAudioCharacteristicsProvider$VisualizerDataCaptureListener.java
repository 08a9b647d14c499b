/*
 * Converts each captured waveform into a loudness level between 0 and 1 and hands it to the
 * callback given at construction; FFT captures are ignored. The smoothed power is kept in
 * totalPower, so each result also depends on earlier captures.
 */
package com.yandex.quark.audio.internal;

import android.media.audiofx.Visualizer;

import com.yandex.promopopup.PromoPopupView$init$adapter$1;

import kotlin.ranges.RangesKt;

public final class VisualizerAudioCharacteristicsProvider$VisualizerDataCaptureListener implements Visualizer.OnDataCaptureListener {
    public float totalPower;
    public final PromoPopupView$init$adapter$1 onVolumePowerUpdated;
    public final float logNoisePower;

    public VisualizerAudioCharacteristicsProvider$VisualizerDataCaptureListener(PromoPopupView$init$adapter$1 onVolumePowerUpdated) {
        this.onVolumePowerUpdated = onVolumePowerUpdated;
        // Equals about -1.505; the 4/logNoisePower factor makes each tenfold drop in power
        // subtract about 2.66 from the level.
        this.logNoisePower = ((float) Math.log10(0.5f)) * 5.0f;
    }

    @Override
    public final void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
        // Mean square of the normalized samples
        float power;
        if (waveform.length == 0) {
            power = 0.0f;
        } else {
            float sum = 0.0f;
            for (byte sample : waveform) {
                float normalized = (float) sample / 128;
                sum += normalized * normalized;
            }
            power = sum / waveform.length;
        }
        // Exponential smoothing with the previous power value
        float smoothedPower = power * 0.9f + 0.100000024f * this.totalPower;
        this.totalPower = smoothedPower;
        // Example: a smoothed power of 0.5 gives 1 - (-0.301*4)/(-1.505) = 0.2. A power of 1 gives
        // 1, and anything below about 0.42 clamps to 0.
        float scaledPower = smoothedPower > 0.0f ? RangesKt.coerceIn(1.0f - ((float) Math.log10(smoothedPower)) * 4.0f / this.logNoisePower, 0.0f, 1.0f) : 0.0f;
        this.onVolumePowerUpdated.invoke(scaledPower);
    }

    @Override
    public final void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
    }
}
