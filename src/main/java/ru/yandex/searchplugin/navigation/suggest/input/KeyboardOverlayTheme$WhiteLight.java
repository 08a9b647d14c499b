/*
 * Supplies the white-light overlay styling as one shared instance, read once at class
 * initialization. It differs from the light theme in its background color and in a shadow that
 * configuration can turn off.
 */
package ru.yandex.searchplugin.navigation.suggest.input;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class KeyboardOverlayTheme$WhiteLight implements KeyboardOverlayTheme {
    public static final KeyboardOverlayTheme$WhiteLight INSTANCE = new KeyboardOverlayTheme$WhiteLight();
    public static final int backgroundColor;
    public static final Integer buttonBackground;
    public static final Integer switcherButtonBackground;
    public static final int switcherIconTintColor;
    public static final int switcherImageDrawable;
    public static final boolean shadowVisible;

    public final Integer getButtonBackground() {
        return buttonBackground;
    }

    public final boolean getShadowVisible() {
        return shadowVisible;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final int getIconTintColor() {
        return R.color.color_text_and_icon_primary_light;
    }

    public final int getSwitcherIconTintColor() {
        return switcherIconTintColor;
    }

    public final Integer getSwitcherButtonBackground() {
        return switcherButtonBackground;
    }

    public final int getSwitcherImageDrawable() {
        return switcherImageDrawable;
    }

    static {
        Feature feature = Features.COMPLEX_QUERIES;
        // As in the light theme, one nullable background is shared by the button and the switcher,
        // and it is null when COMPLEX_QUERIES is enabled.
        Integer background = feature.isEnabled() ? null : Integer.valueOf(R.drawable.keyboard_overlay_button_background_light);
        buttonBackground = background;
        switcherIconTintColor = R.color.color_text_and_icon_primary_light;
        switcherButtonBackground = background;
        switcherImageDrawable = feature.isEnabled() ? R.drawable.keyboard_panel_incognito_2025 : R.drawable.keyboard_overlay_incognito_mode_switcher_ic;
        // The background color is the same in both feature states.
        backgroundColor = R.color.color_applied_like_keyboard_white_light;
        // The shadow is hidden only when COMPLEX_QUERIES is enabled and its
        // keyboard_overlay_no_separator parameter is true. For example, with the feature off
        // shadowVisible is true whatever the parameter says.
        shadowVisible = !(feature.isEnabled() && ConfigCore.getParam_gJ3kvFI(feature, "keyboard_overlay_no_separator", false));
    }
}
