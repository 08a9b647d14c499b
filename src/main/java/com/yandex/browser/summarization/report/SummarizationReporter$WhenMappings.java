/*
 * Maps ViewMode ordinals to the case numbers SummarizationReporter switches on: ordinal 0 gives 1
 * ("short"), ordinal 1 gives 2 ("long"), and other slots stay 0.
 */
package com.yandex.browser.summarization.report;

import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode;

public abstract class SummarizationReporter$WhenMappings {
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
