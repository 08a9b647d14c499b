/*
 * Exposes one shared colour long, parsed at class initialisation. Every entry is parsed, including
 * the discarded ones.
 */
package ru.yandex.mt.compose.ui.kit.theme;

import android.graphics.Color;

import androidx.compose.ui.graphics.ColorKt;

public abstract class GraphicColors {
    public static final long wordInflectionProgressColor;

    static {
        ColorKt.Color(Color.parseColor("#FFD6FEEE"));
        // Parsed from the same string as one discarded DefaultTheme entry.
        wordInflectionProgressColor = ColorKt.Color(Color.parseColor("#4032B4FF"));
        ColorKt.Color(Color.parseColor("#FF1A1B22"));
        ColorKt.Color(Color.parseColor("#FF2E2F36"));
    }
}
