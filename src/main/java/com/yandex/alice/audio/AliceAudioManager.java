/*
 * Converts between the platform volume of stream 3 and the 0..10 scale the user interface works
 * with. Each call reads the stream's own minimum and maximum, so the mapping fits the device. Both
 * static methods take a Logger whose metricaReporter field must hold an AudioManager. The
 * constructor only stores its Logger and registers a listener with the device state provider.
 */
package com.yandex.alice.audio;

import android.media.AudioManager;

import androidx.pdf.view.PdfView$$ExternalSyntheticLambda2;
import androidx.room.RoomApp;

import com.yandex.alice.icon.Logger;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.ranges.IntRange;

import yads.AliceDeviceStateProvider;

public final class AliceAudioManager {
    /* Volume scale presented to the user */
    public final static IntRange LEVEL_RANGE = new IntRange(0, 10);

    public final Logger audioManagerWrapper;

    public AliceAudioManager(
        final Logger audioManagerWrapper,
        final AliceDeviceStateProvider deviceStateListener) {
        this.audioManagerWrapper = audioManagerWrapper;

        // The listener receives this instance; the cast means the provider's listeners field must
        // be a CopyOnWriteArrayList, or construction fails with ClassCastException.
        PdfView$$ExternalSyntheticLambda2 listener = new PdfView$$ExternalSyntheticLambda2(this, 23);
        ((CopyOnWriteArrayList) deviceStateListener.listeners).add(listener);
    }

    /**
     * Get interval from 0 to 10 translated from the system interval
     */
    public static int getPresentedVolume(final Logger audioManager) {
        AudioManager audioManager2 = (AudioManager)audioManager.metricaReporter;
        int streamVolume = audioManager2.getStreamVolume(3);
        // The bounds are read on every call because the stream's minimum need not be 0.
        IntRange intRange = new IntRange(
            audioManager2.getStreamMinVolume(3),
            audioManager2.getStreamMaxVolume(3)
        );
        // RoomApp.translateRange converts the stream's min..max scale into LEVEL_RANGE.
        return RoomApp.translateRange(streamVolume, intRange, LEVEL_RANGE);
    }

    /**
     * Application GUI works with a scale where minVolume=0 and maxValue=10
     */
    public static void setPresentedVolume(
        final Logger audioManager,
        final int presentedVolume
    ) {
        AudioManager audioManager2 = (AudioManager)audioManager.metricaReporter;
        IntRange intRange = new IntRange(
            audioManager2.getStreamMinVolume(3),
            audioManager2.getStreamMaxVolume(3)
        );
        // Same translation as in getPresentedVolume but in the opposite direction, from
        // LEVEL_RANGE into the stream's bounds.
        int systemVolume = RoomApp.translateRange(presentedVolume, LEVEL_RANGE, intRange);

        try {
            // A SecurityException is swallowed, so a refused change leaves the volume as it was
            // and the caller is not told.
            audioManager2.setStreamVolume(3, systemVolume, 0);
        } catch (SecurityException ignored) {
        }
    }
}
