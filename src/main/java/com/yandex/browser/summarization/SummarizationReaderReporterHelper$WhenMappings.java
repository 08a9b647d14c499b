/*
 * Holds a lookup table sized to the values(3) array. Indexes 1 and 2 map to 1 and 2, and every
 * other index stays 0, meaning no mapped case.
 */
package com.yandex.browser.summarization;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class SummarizationReaderReporterHelper$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(3).length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
