/*
 * Supplies the dark overlay styling as one shared instance whose values are fixed once, when the
 * class is first initialized, from the state of Features.COMPLEX_QUERIES. The getters only return
 * those stored ids, the icon tint is constant and the shadow is always hidden, so a later change
 * to the feature does not show up here.
 */
package ru.yandex.searchplugin.navigation.suggest.input;

import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class KeyboardOverlayTheme$Dark implements KeyboardOverlayTheme {
    public static final KeyboardOverlayTheme$Dark INSTANCE = new KeyboardOverlayTheme$Dark();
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

    public final int getIconTintColor() {
        return R.color.color_text_and_icon_primary_dark;
    }

    public final int getSwitcherIconTintColor() {
        return switcherIconTintColor;
    }

    public final int getSwitcherImageDrawable() {
        return switcherImageDrawable;
    }

    public final Integer getSwitcherButtonBackground() {
        return switcherButtonBackground;
    }

    static {
        Feature feature = Features.COMPLEX_QUERIES;
        // With COMPLEX_QUERIES enabled both the button and switcher backgrounds are null,
        // otherwise both share this one dark drawable id, so callers must accept a null
        // background.
        Integer background = feature.isEnabled() ? null : Integer.valueOf(R.drawable.keyboard_overlay_button_background_dark);
        buttonBackground = background;
        switcherIconTintColor = R.color.color_text_and_icon_primary_dark;
        switcherButtonBackground = background;
        switcherImageDrawable = feature.isEnabled() ? R.drawable.keyboard_panel_incognito_2025 : R.drawable.keyboard_overlay_incognito_mode_switcher_ic;
        // The background also follows the feature: the primary dark background when it is on, the
        // keyboard-like dark color when it is off.
        backgroundColor = feature.isEnabled() ? R.color.color_background_primary_dark : R.color.color_applied_like_keyboard_dark;
    }
}
