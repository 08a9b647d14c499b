/*
 * Maps a numeric theme id to address bar and tray colors: 0 is the default theme, 1 is incognito,
 * and any other value takes each switch's default branch. Title and hint getters resolve actual
 * color ints from the given Resources. The remaining getters return color resource ids for the
 * caller to resolve.
 */
package com.yandex.browser.theme.strategies.addressbar;

import android.content.res.Resources;

import com.yandex.yazeka.R;

public class DefaultAddressBarStrategy {

    /**
     * Fixed at construction and read by every getter, so one instance never changes theme.
     */
    public final int mThemeId;

    // themeId: {0 : default, 1 : incognito, 2 : dark theme in search app }
    public DefaultAddressBarStrategy(final int themeId) {
        // No range check is done: values such as -1 or 5 behave exactly like 2.
        mThemeId = themeId;
    }

    public int getTitleColor(final Resources res) {
        switch (mThemeId) {
            case 0:
                return res.getColor(R.color.bro_omnibar_bottom_bar_default_theme_title_color, null);
            case 1:
                return res.getColor(R.color.bro_omnibar_bottom_bar_incognito_theme_title_color, null);
            default: {
                // Unlike the other branches, this one calls the getColor overload that takes no
                // theme argument.
                return res.getColor(R.color.color_text_and_icon_primary_dark);
            }
        }
    }

    public int getHintColor(final Resources res) {
        switch (mThemeId) {
            case 0:
                return res.getColor(R.color.bro_omnibar_bottom_bar_default_theme_hint_color, null);
            case 1:
                return res.getColor(R.color.bro_omnibar_bottom_bar_incognito_theme_hint_color, null);
            default: {
                return res.getColor(R.color.bro_omnibar_bottom_bar_dark_theme_hint_color, null);
            }
        }
    }

    public final boolean hasDarkForeground() {
        switch (mThemeId) {
            // Only theme 0 returns true; incognito and every other id return false.
            case 0:
                return true;
            case 1:
            default:
                return false;
        }
    }

    public final int getSummarizationIconColor() {
        switch (mThemeId) {
            case 0:
                return R.color.bro_summarization_icon_color;
            // Case 1 falls through to default, so incognito and the dark theme share the dark
            // summarization color; the three getters below follow the same pattern.
            case 1:
            default:
                return R.color.bro_summarization_icon_color_dark;
        }
    }

    public final int getSummarizationActivatedIconColor() {
        switch (mThemeId) {
            case 0:
                return R.color.bro_summarization_activated_icon_color;
            case 1:
            default:
                return R.color.bro_summarization_activated_icon_color_dark;
        }
    }

    public final int getSummarizationLoadingBackgroundColor() {
        switch (mThemeId) {
            case 0:
                return R.color.bro_summarization_loading_background_color;
            case 1:
            default:
                return R.color.bro_summarization_loading_background_color_dark;
        }
    }

    public final int getSummarizationActivatedBackgroundColor() {
        switch (mThemeId) {
            case 0:
                return R.color.bro_summarization_background_color;
            case 1:
            default:
                return R.color.bro_summarization_background_color_dark;
        }
    }

    public final int getTrayIconActiveColor() {
        switch (mThemeId) {
            // In this getter and the two below, theme 0 returns a different resource from every
            // other id, and case 1 and the default return the same value.
            case 0:
                return R.color.color_text_and_icon_primary_dark;
            case 1:
                return R.color.color_text_and_icon_primary_light;
            default:
                return R.color.color_text_and_icon_primary_light;
        }
    }

    public final int getTrayIconColor() {
        switch (mThemeId) {
            case 0:
                return R.color.color_text_and_icon_primary_light;
            case 1:
                return R.color.color_text_and_icon_primary_dark;
            default:
                return R.color.color_text_and_icon_primary_dark;
        }
    }

    public final int getTrayIconBackgroundColor() {
        switch (mThemeId) {
            case 0:
                return R.color.color_background_dark;
            case 1:
                return R.color.color_background;
            default:
                return R.color.color_background;
        }
    }
}
