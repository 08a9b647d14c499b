/*
 * Builds lookup tables that turn enum ordinals into the case numbers that switches in
 * SummarizationReporter use, and publishes two of them. $EnumSwitchMapping$3 is the one
 * reportBottomSheetClose reads to choose its close_type string. In each table a slot that is never
 * assigned stays 0, which no switch here treats as a valid case.
 */
package com.yandex.browser.summarization.report;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.summarization.data.model.SummarizationStateModel;

public abstract class SummarizationReporter$Companion$WhenMappings {
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        int[] firstMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(1).length];
        try {
            firstMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        int[] dataTypeMapping = new int[SummarizationStateModel.DataType.values().length];
        try {
            dataTypeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        // The first two entries are crossed: ordinal 1 gets case 1 and ordinal 0 gets case 2,
        // while ordinals 2 and 3 map to 3 and 4.
        int[] secondMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(6).length];
        try {
            secondMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            secondMapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            secondMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            secondMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = secondMapping;
        // Ordinals 0 to 6 map to cases 1 to 7 in order. For example, ordinal 4 gives 5, which
        // reportBottomSheetClose reports as "omni_button". A table longer than seven keeps 0 in
        // its extra slots.
        int[] closeTypeMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(7).length];
        try {
            closeTypeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            closeTypeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            closeTypeMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            closeTypeMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            closeTypeMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            closeTypeMapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            closeTypeMapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = closeTypeMapping;
    }
}
