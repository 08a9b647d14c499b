/*
 * Builds a table from Lifecycle.Event ordinals to case numbers, so a switch can branch on
 * lifecycle events by index. ON_RESUME maps to 1. Every other event keeps the array's default 0,
 * which selects no case.
 */
package com.yandex.browser.profile.login.impl.internal.deleteprofile;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.lifecycle.Lifecycle;

public abstract class DeleteProfileScreenKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] eventMapping = new int[Lifecycle.Event.values().length];
        // If ON_RESUME is missing from the Lifecycle classes loaded at runtime, the catch leaves
        // its entry at 0 and class initialisation does not fail.
        try {
            eventMapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = eventMapping;
        int[] stateMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(4).length];
        try {
            stateMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
