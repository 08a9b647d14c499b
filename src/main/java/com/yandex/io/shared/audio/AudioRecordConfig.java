/*
 * Describes one fixed audio recording setup with no fields, reporting source 1, channel position
 * mask 16, encoding 2 and 16000 Hz. equals, hashCode and toString depend only on the class, so
 * every instance is interchangeable.
 */
package com.yandex.io.shared.audio;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class AudioRecordConfig {

    // Every instance holds the same fixed configuration, so any two are equal
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioRecordConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds in the same constants that toString shows, using the usual multiply-by-31
        // pattern, so it is identical for every instance and agrees with equals.
        int m = TLocalIoTSource$$ExternalSyntheticOutline0.m(16000,
                TLocalIoTSource$$ExternalSyntheticOutline0.m(2,
                TLocalIoTSource$$ExternalSyntheticOutline0.m(16,
                TLocalIoTSource$$ExternalSyntheticOutline0.m(0,
                PendingValue$$ExternalSyntheticOutline0.m(Integer.hashCode(1) * 31, 31, false), 31), 31), 961), 31);
        return Integer.hashCode(10) + m;
    }

    @Override
    public String toString() {
        return "AudioRecordConfig(audioSource=1, useChannelsIndexMask=false, channelIndexMask=0, channelPositionMask=16, audioFormat=2, deviceType=null, sampleRateHz=16000, channelCount=10)";
    }
}
