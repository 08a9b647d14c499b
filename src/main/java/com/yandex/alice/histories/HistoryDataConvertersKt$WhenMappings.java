/*
 * Holds a lookup table indexed by EMode ordinal that gives each of the six listed modes a number
 * from 1 to 6, in the order shown. Slots for any other ordinal stay 0.
 */
package com.yandex.alice.histories;

import ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo;

public abstract class HistoryDataConvertersKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] arr = new int[TAlice2ModeInfo.EMode.values().length];
        // Each entry sits in its own try block. If a constant is absent from the EMode class
        // loaded at runtime, the NoSuchFieldError is swallowed, that slot stays 0, and the later
        // entries still fill.
        try {
            arr[TAlice2ModeInfo.EMode.Undefined.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            arr[TAlice2ModeInfo.EMode.Base.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            arr[TAlice2ModeInfo.EMode.Pro.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            arr[TAlice2ModeInfo.EMode.External.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            arr[TAlice2ModeInfo.EMode.Search.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            arr[TAlice2ModeInfo.EMode.DeepResearch.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = arr;
    }
}
