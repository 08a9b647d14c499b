/*
 * Supplies the incognito overlay styling as one shared instance whose values are read from
 * Features.COMPLEX_QUERIES once, at class initialization, and after that are only returned by the
 * getters.
 */
package ru.yandex.searchplugin.navigation.suggest.input;

import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class KeyboardOverlayTheme$Incognito implements KeyboardOverlayTheme {
    public static final KeyboardOverlayTheme$Incognito INSTANCE = new KeyboardOverlayTheme$Incognito();
    public static final int backgroundColor;
    public static final Integer buttonBackground;
    public static final Integer switcherButtonBackground;
    public static final int switcherIconTintColor;
    public static final int switcherImageDrawable;

    public final Integer getButtonBackground() {
        return buttonBackground;
    }

    public final int getIconTintColor() {
        return R.color.color_text_and_icon_primary_dark;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final boolean getShadowVisible() {
        return false;
    }

    public final int getSwitcherImageDrawable() {
        return switcherImageDrawable;
    }

    public final int getSwitcherIconTintColor() {
        return switcherIconTintColor;
    }

    public final Integer getSwitcherButtonBackground() {
        return switcherButtonBackground;
    }

    static {
        Feature feature = Features.COMPLEX_QUERIES;
        // Both backgrounds are null when COMPLEX_QUERIES is enabled. When it is off, the switcher
        // gets its own incognito drawable, unlike the themes that reuse the button background.
        buttonBackground = feature.isEnabled() ? null : Integer.valueOf(R.drawable.keyboard_overlay_button_background_dark);
        // With the feature off, the switcher icon is tinted with the same color id that serves as
        // the overlay background.
        switcherIconTintColor = feature.isEnabled() ? R.color.color_text_and_icon_primary_dark : R.color.color_applied_other_incognito_suggest_light;
        switcherButtonBackground = feature.isEnabled() ? null : Integer.valueOf(R.drawable.keyboard_overlay_button_background_incognito);
        // Only this theme uses the _on variant of the 2025 switcher icon.
        switcherImageDrawable = feature.isEnabled() ? R.drawable.keyboard_panel_incognito_2025_on : R.drawable.keyboard_overlay_incognito_mode_switcher_ic;
        backgroundColor = R.color.color_applied_other_incognito_suggest_light;
    }
}
