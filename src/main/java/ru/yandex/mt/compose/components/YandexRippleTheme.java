package ru.yandex.mt.compose.components;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.ComposerImpl;

import ru.yandex.mt.compose.ui.kit.theme.ColorScheme;

public final class YandexRippleTheme implements RippleTheme {
    public static final YandexRippleTheme INSTANCE = new YandexRippleTheme();
    /**
     * Per-state ripple opacities, fixed rather than taken from the theme.
     */
    public static final RippleAlpha Material3RippleAlpha = new RippleAlpha(0.16f, 0.12f, 0.08f, 0.12f);

    @Override
    public final RippleAlpha rippleAlpha(ComposerImpl composer) {
        // Each startReplaceableGroup must be closed by end before returning, or composition groups
        // fall out of balance.
        composer.startReplaceableGroup(-979964695);
        RippleAlpha value = Material3RippleAlpha;
        composer.end(false);
        return value;
    }

    @Override
    public final long defaultColor_WaAFU9c(ComposerImpl composer) {
        composer.startReplaceableGroup(-1602975474);
        long value = ((ColorScheme) composer.consume(YandexThemeKt.LocalColorScheme)).getColorControlSelectionBg_0d7_KjU();
        composer.end(false);
        return value;
    }
}
