/*
 * Exposes the voice-input theme colors to composables as a composition local.
 */
package com.yandex.browser.yandex.suggest.voice.input.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * CompositionLocal для передачи цветов темы голосового ввода.
 */
public abstract class YazekaSuggestVoiceInputThemeColorsKt {
    public static final ProvidableCompositionLocal<YazekaSuggestVoiceInputThemeColors> LocalYazekaSuggestVoiceInputThemeColors;

    static {
        // With structural equality, providing an equal colors object does not invalidate readers;
        // the default factory yields null, so a read with no provider above it gets null.
        LocalYazekaSuggestVoiceInputThemeColors = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> null);
    }
}
