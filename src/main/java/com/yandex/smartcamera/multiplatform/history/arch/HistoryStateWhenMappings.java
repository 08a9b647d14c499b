/*
 * Builds two static lookup tables that turn an ordinal into a 1-based case number. headerMapping
 * covers HistoryHeader, and stateMapping covers the six values returned by
 * ZoomStateImpl$$ExternalSyntheticOutline0.values(6). Both are filled once when the class loads
 * and are exposed as public arrays that every caller shares.
 */
package com.yandex.smartcamera.multiplatform.history.arch;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class HistoryStateWhenMappings {
    public static final int[] headerMapping;
    public static final int[] stateMapping;

    static {
        // Sized from HistoryHeader.values(), so the five constants get entries 0..4 holding 1..5;
        // for example, SAVE_ENABLED (ordinal 2) maps to 3.
        int[] iArr = new int[HistoryHeader.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[4] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        headerMapping = iArr;
        // The second table is sized from values(6) and filled the same way, so index 0 maps to 1
        // and index 5 maps to 6.
        int[] iArr2 = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(6).length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[3] = 4;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[4] = 5;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[5] = 6;
        } catch (NoSuchFieldError unused11) {
        }
        stateMapping = iArr2;
    }
}
