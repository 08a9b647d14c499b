/*
 * Function2 shared by two playlist buttons, where the classId given at construction picks whether
 * each invocation draws the repeat button or the shuffle button. Both paths pass the same captured
 * modifier, button size, GlagolDeviceController and PendingState, along with the composer and
 * flags derived from $$changed.
 */
package com.yandex.iot.media.control.ui.composables.connected.playlistcontrol;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.crypto.tink.shaded.protobuf.Utf8$SafeProcessor;
import com.yandex.iot.media.control.core.PendingState;
import com.yandex.iot.media.control.glagol.GlagolDeviceController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaylistControlLambda implements Function2 {
    public final GlagolDeviceController musicBarSwitch;
    public final int classId;
    public final float $buttonSize;
    /**
     * Base flags used for every redraw; the int passed to invoke plays no part in them.
     */
    public final int $$changed;
    public final PendingState $pendingState;
    public final Modifier $modifier;

    public PlaylistControlLambda(Modifier modifier, float buttonSize, GlagolDeviceController musicBarSwitch, PendingState pendingState, int changed, int classId) {
        this.classId = classId;
        $modifier = modifier;
        $buttonSize = buttonSize;
        this.musicBarSwitch = musicBarSwitch;
        $pendingState = pendingState;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // classId 0 is the repeat button, anything else the shuffle button
        switch (classId) {
            case 0: {
                return invokeRepeatButton((Composer) composer, ((Integer) changed).intValue());
            }
            default: {
                return invokeShuffleButton((Composer) composer, ((Integer) changed).intValue());
            }
        }
    }

    public final Unit invokeRepeatButton(Composer composer, int changed) {
        // Or-ing in 1 sets the lowest bit before updateChangedFlags, so a $$changed of 6 becomes 7
        // while 7 stays 7.
        Utf8$SafeProcessor.RepeatButton_DzVHIIc($modifier, $buttonSize, musicBarSwitch, $pendingState, composer, AnchoredGroupPathApp.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }

    public final Unit invokeShuffleButton(Composer composer, int changed) {
        // Same flag handling as the repeat path, so both buttons get identical flags for an equal
        // $$changed.
        ShuffleButtonKt.ShuffleButton_DzVHIIc($modifier, $buttonSize, musicBarSwitch, $pendingState, composer, AnchoredGroupPathApp.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
