/*
 * Supplies the light overlay styling as one shared instance, fixed at class initialization from
 * Features.COMPLEX_QUERIES. The getters only return stored ids, and the shadow is always hidden.
 */
package ru.yandex.searchplugin.navigation.suggest.input;

import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class KeyboardOverlayTheme$Light implements KeyboardOverlayTheme {
    public static final KeyboardOverlayTheme$Light INSTANCE = new KeyboardOverlayTheme$Light();
    public static final int backgroundColor;
    public static final Integer buttonBackground;
    public static final int switcherIconTintColor;
    public static final Integer switcherButtonBackground;
    public static final int switcherImageDrawable;

    public final Integer getButtonBackground() {
        return buttonBackground;
    }

    public final boolean getShadowVisible() {
        return false;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final Integer getSwitcherButtonBackground() {
        return switcherButtonBackground;
    }

    public final int getIconTintColor() {
        return R.color.color_text_and_icon_primary_light;
    }

    public final int getSwitcherIconTintColor() {
        return switcherIconTintColor;
    }

    public final int getSwitcherImageDrawable() {
        return switcherImageDrawable;
    }

    static {
        Feature feature = Features.COMPLEX_QUERIES;
        // One nullable value feeds both the button and switcher backgrounds: null when
        // COMPLEX_QUERIES is on, the light button drawable otherwise.
        Integer background = feature.isEnabled() ? null : Integer.valueOf(R.drawable.keyboard_overlay_button_background_light);
        buttonBackground = background;
        switcherIconTintColor = R.color.color_text_and_icon_primary_light;
        switcherButtonBackground = background;
        // The switcher icon choice matches the dark and white-light themes for the same feature
        // state.
        switcherImageDrawable = feature.isEnabled() ? R.drawable.keyboard_panel_incognito_2025 : R.drawable.keyboard_overlay_incognito_mode_switcher_ic;
        // Unlike the dark theme, the background color does not depend on the feature.
        backgroundColor = R.color.color_applied_like_keyboard_light;
    }
}
