/*
 * Holds three long color values for a theme's text and icons, secondary control background and
 * separator, and gives them value semantics: equals, hashCode and toString each go through all
 * three fields in the same order, so two instances with the same colors compare equal and print
 * alike.
 */
package com.yandex.browser.yandex.suggest.voice.input.theme;

import androidx.compose.ui.graphics.Color;

/**
 * State holder для цветовой палитры темы.
 *
 * @param textAndIconPrimary           Основной цвет текста и иконок
 * @param backgroundAppliedControlSecondary Вторичный фон элементов управления
 * @param appliedSeparator             Цвет разделителя
 */
public final class YazekaSuggestVoiceInputThemeColors {
    public final long textAndIconPrimary;
    public final long backgroundAppliedControlSecondary;
    public final long appliedSeparator;
    
    public YazekaSuggestVoiceInputThemeColors(
        long textAndIconPrimary,
        long backgroundAppliedControlSecondary,
        long appliedSeparator
    ) {
        this.textAndIconPrimary = textAndIconPrimary;
        this.backgroundAppliedControlSecondary = backgroundAppliedControlSecondary;
        this.appliedSeparator = appliedSeparator;
    }

    @Override
    public final boolean equals(Object other) {
        // Returns early on identity, then rejects null and other types through instanceof before
        // the cast.
        if (this == other) return true;
        if (!(other instanceof YazekaSuggestVoiceInputThemeColors)) return false;
        YazekaSuggestVoiceInputThemeColors that = (YazekaSuggestVoiceInputThemeColors) other;
        // Fields are compared through ColorApp.equals_impl0 rather than ==, one at a time, and the
        // first mismatch returns false.
        if (!androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textAndIconPrimary, that.textAndIconPrimary)) return false;
        if (!androidx.compose.ui.graphics.ColorApp.equals_impl0(this.backgroundAppliedControlSecondary, that.backgroundAppliedControlSecondary)) return false;
        if (!androidx.compose.ui.graphics.ColorApp.equals_impl0(this.appliedSeparator, that.appliedSeparator)) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Combines the three Long hashes as h1*961 + h2*31 + h3 with int overflow wrapping; for
        // example, hashes 1, 2 and 3 give 1*31+2 = 33, then 33*31+3 = 1026.
        int result = Long.hashCode(this.textAndIconPrimary);
        result = result * 31 + Long.hashCode(this.backgroundAppliedControlSecondary);
        result = result * 31 + Long.hashCode(this.appliedSeparator);
        return result;
    }
    
    @Override
    public final String toString() {
        return "YazekaSuggestVoiceInputThemeColors(textAndIconPrimary=" + androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconPrimary) + 
               ", backgroundAppliedControlSecondary=" + androidx.compose.ui.graphics.ColorApp.toString_impl(this.backgroundAppliedControlSecondary) + 
               ", appliedSeparator=" + androidx.compose.ui.graphics.ColorApp.toString_impl(this.appliedSeparator) + ")";
    }
}
