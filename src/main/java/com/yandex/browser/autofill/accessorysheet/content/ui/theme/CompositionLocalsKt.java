package com.yandex.browser.autofill.accessorysheet.content.ui.theme;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.yandex.alice.assistant.Device$$ExternalSyntheticLambda0;

public abstract class CompositionLocalsKt {

    /**
     * Reading this where no value is provided falls back to the default factory created below.
     */
    public static final DynamicProvidableCompositionLocal LocalAccessorySheetCustomColors;

    static {
        Device$$ExternalSyntheticLambda0 defaultFactory = new Device$$ExternalSyntheticLambda0(28);
        LocalAccessorySheetCustomColors = new DynamicProvidableCompositionLocal(defaultFactory);
    }

}
