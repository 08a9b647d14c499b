/*
 * Function2 that draws the play control each time it is invoked with a Composer and an int. It
 * calls PlayControlKt.PlayControl_o3XDK20 with the modifier, the two sizes, the
 * GlagolDeviceController and the volume StateFlow that were captured at construction. The fields
 * never change after the constructor, so every invocation draws with the same inputs.
 */
package com.yandex.iot.media.control.ui.composables.connected.playcontrol;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.core.os.PlayControlKt;

import com.yandex.iot.media.control.glagol.GlagolDeviceController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class PlayControlLambda implements Function2 {
    public final float $playButtonSize;
    public final float $playControlSpacing;
    public final StateFlow $volumeFlow;
    public final Modifier $modifier;
    public final GlagolDeviceController musicBarSwitch;

    public PlayControlLambda(Modifier modifier, float playButtonSize, float playControlSpacing, GlagolDeviceController musicBarSwitch, StateFlow stateFlow, int changed) {
        $modifier = modifier;
        $playButtonSize = playButtonSize;
        $playControlSpacing = playControlSpacing;
        this.musicBarSwitch = musicBarSwitch;
        $volumeFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Unit invoke(Composer composer, int changed) {
        PlayControlKt.PlayControl_o3XDK20($modifier, $playButtonSize, $playControlSpacing, musicBarSwitch, $volumeFlow, composer, AnchoredGroupPathApp.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
