/*
 * Builds three lookup tables, one per enum, indexed by a constant's ordinal. Each listed constant
 * holds its 1-based position, so $EnumSwitchMapping$0[AliceState.State.IDLE.ordinal()] is 2, and
 * any unlisted constant maps to 0. Every store sits in its own try block catching
 * NoSuchFieldError. If the enum present at run time lacks a constant, only that entry stays 0 and
 * the rest are still filled. The arrays are sized from values().length, so every run-time ordinal
 * has a slot.
 */
package com.yandex.alice.io;

import ru.yandex.alice.protos.data.eventsource.TEventSource;
import ru.yandex.quasar.protobuf.AliceState;

public abstract class CompatibilityUtilsKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] iArr = new int[AliceState.State.values().length];
        try {
            iArr[AliceState.State.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AliceState.State.IDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AliceState.State.LISTENING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AliceState.State.SHAZAM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AliceState.State.SPEAKING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AliceState.State.BUSY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
        // Only Music is listed, so every other EType reads 0.
        int[] iArr2 = new int[TEventSource.EType.values().length];
        try {
            iArr2[TEventSource.EType.Music.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = iArr2;
        // Ten error constants map to 1 through 10 in the order listed.
        int[] iArr3 = new int[AliceState.Error.values().length];
        try {
            iArr3[AliceState.Error.ErrorOther.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[AliceState.Error.ErrorBlocked.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[AliceState.Error.ErrorDeviceNotReady.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[AliceState.Error.ErrorInterrupted.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[AliceState.Error.ErrorNetwork.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[AliceState.Error.ErrorNoSpeechDetected.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[AliceState.Error.ErrorServer.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[AliceState.Error.ErrorSpottingRejected.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[AliceState.Error.ErrorTimeout.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[AliceState.Error.ErrorAudioRecorder.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = iArr3;
    }
}
