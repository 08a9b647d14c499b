/*
 * Builds a table from each Type constant's ordinal to a case number from 1 to 11, a form that a
 * switch over Type can index into. The table is filled once, at class load. Any constant whose
 * assignment fails with NoSuchFieldError is skipped, so its slot stays at 0, which matches no
 * case.
 */
package com.yandex.iot.haptic.domain;

import com.yandex.iot.haptic.js.Type;

/**
 * Maps haptic types to switch case indices.
 */
public abstract class HapticEffectMapper$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum as it is at runtime, so every ordinal has a slot; slots that are never
        // set stay 0.
        int[] mapping = new int[Type.values().length];
        try {
            mapping[Type.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Type.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Type.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Type.LIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Type.MEDIUM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Type.HEAVY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Type.SOFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Type.SELECTION_ON.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Type.SELECTION_OFF.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Type.RIGID.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Type.SELECTION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
