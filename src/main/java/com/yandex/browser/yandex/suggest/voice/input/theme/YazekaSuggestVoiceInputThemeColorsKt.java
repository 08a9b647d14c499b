package com.yandex.browser.yandex.suggest.voice.input.theme;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

/**
 * CompositionLocal для передачи цветов темы голосового ввода.
 */
public abstract class YazekaSuggestVoiceInputThemeColorsKt {
    public static final DynamicProvidableCompositionLocal LocalYazekaSuggestVoiceInputThemeColors;

    static {
        // The default factory returns null, so a read with no provider above yields null instead
        // of a palette.
        LocalYazekaSuggestVoiceInputThemeColors = new DynamicProvidableCompositionLocal(() -> null);
    }
}
