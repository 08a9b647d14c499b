/*
 * Builds a lookup table from ViewMode ordinal to switch case number: ordinal 0 maps to 1, ordinal
 * 1 maps to 2, and any further ordinal stays 0.
 */
package com.yandex.browser.summarization.report;

import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode;

public abstract class SummarizationReaderReporter$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ViewMode.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
