/*
 * Declares one static composition local named for the custom colors, created at class
 * initialization with a default factory built from DeviceLambda0(28).
 */
package com.yandex.browser.autofill.accessorysheet.content.ui.theme;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.yandex.alice.assistant.DeviceLambda0;

public abstract class CompositionLocalsKt {

    public static final DynamicProvidableCompositionLocal LocalAccessorySheetCustomColors;

    static {
        DeviceLambda0 defaultFactory = new DeviceLambda0(28);
        LocalAccessorySheetCustomColors = new DynamicProvidableCompositionLocal(defaultFactory);
    }

}
