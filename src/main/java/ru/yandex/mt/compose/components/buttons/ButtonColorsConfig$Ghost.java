/*
 * Supplies icon button colours from the theme colour scheme provided through
 * YandexThemeKt.LocalColorScheme. Four shared instances are told apart by classId. Id 2 always
 * yields the clear-text content colour. The other ids pick the primary text colour or its hover
 * variant from the interaction state. Every group opened on the composer is closed before
 * returning, which keeps its group stack balanced.
 */
package ru.yandex.mt.compose.components.buttons;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import ru.yandex.mt.compose.components.YandexThemeKt;
import ru.yandex.mt.compose.ui.kit.theme.ColorScheme;

public final class ButtonColorsConfig$Ghost implements IconButtonColorsConfig, ButtonColorsConfig {
    /**
     * Ids 0, 1 and 3 all reach the default branch, so only INSTANCE2 yields different colours.
     */
    public static final ButtonColorsConfig$Ghost INSTANCE = new ButtonColorsConfig$Ghost(0);
    public static final ButtonColorsConfig$Ghost INSTANCE1 = new ButtonColorsConfig$Ghost(1);
    public static final ButtonColorsConfig$Ghost INSTANCE2 = new ButtonColorsConfig$Ghost(2);
    public static final ButtonColorsConfig$Ghost INSTANCE3 = new ButtonColorsConfig$Ghost(3);
    // Selects which colour set this shared implementation produces.
    public final int classId;

    public ButtonColorsConfig$Ghost(int classId) {
        this.classId = classId;
    }

    @Override
    public IconButtonColors buttonColors(boolean hovered, boolean pressed, Composer composer) {
        switch (classId) {
            case 2: {
                ComposerImpl impl = (ComposerImpl) composer;
                // This outer group is closed just before the return, after each scheme lookup has
                // closed its own group.
                impl.startReplaceableGroup(1553294862);
                impl.startReplaceableGroup(-1685491600);
                StaticProvidableCompositionLocal local = YandexThemeKt.LocalColorScheme;
                ColorScheme scheme = (ColorScheme) impl.consume(local);
                impl.endReplaceableGroup();
                long colorControlClearText_0d7_KjU = scheme.getColorControlClearText_0d7_KjU();
                impl.startReplaceableGroup(-1685491600);
                // The scheme is read again for the disabled content colour, from the same
                // composition local.
                ColorScheme disabledScheme = (ColorScheme) impl.consume(local);
                impl.endReplaceableGroup();
                // The containers take the library's default, transparent (packed as 0L).
                IconButtonColors colors = ButtonShapes.iconButtonColors(0L, colorControlClearText_0d7_KjU, 0L, disabledScheme.getColorControlDisabledText_0d7_KjU());
                impl.endReplaceableGroup();
                return colors;
            }
            default: {
                ComposerImpl impl = (ComposerImpl) composer;
                impl.startReplaceableGroup(457341156);
                long contentColor;
                // Either flag selects the hover colour; for example, hovered=false with
                // pressed=true takes the else branch.
                if (!hovered && !pressed) {
                    impl.startReplaceableGroup(876233907);
                    impl.startReplaceableGroup(-1685491600);
                    ColorScheme scheme = (ColorScheme) impl.consume(YandexThemeKt.LocalColorScheme);
                    impl.endReplaceableGroup();
                    contentColor = scheme.getColorControlPrimaryText_0d7_KjU();
                    impl.endReplaceableGroup();
                } else {
                    impl.startReplaceableGroup(876233814);
                    impl.startReplaceableGroup(-1685491600);
                    ColorScheme scheme = (ColorScheme) impl.consume(YandexThemeKt.LocalColorScheme);
                    impl.endReplaceableGroup();
                    contentColor = scheme.getColorControlPrimaryTextHover_0d7_KjU();
                    impl.endReplaceableGroup();
                }
                // Transparent, packed.
                long transparent = 0L;
                // The disabled content colour comes from the scheme whatever the hover or press
                // state is.
                impl.startReplaceableGroup(-1685491600);
                ColorScheme scheme = (ColorScheme) impl.consume(YandexThemeKt.LocalColorScheme);
                impl.endReplaceableGroup();
                // All four colours are used as given, so both containers stay transparent whether
                // enabled or disabled.
                IconButtonColors colors = ButtonShapes.iconButtonColors(transparent, contentColor, transparent, scheme.getColorControlDisabledText_0d7_KjU());
                impl.endReplaceableGroup();
                return colors;
            }
        }
    }
}
