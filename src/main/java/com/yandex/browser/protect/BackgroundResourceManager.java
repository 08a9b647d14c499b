/*
 * Maps a page-info background state to a drawable resource and to a notification color. States 0
 * to 3 stand for gray, red, green and light red. Unknown states fall back to gray for drawables
 * and black for colors. Neutral-state colors come from the theme read on each call, so a theme
 * switch applies without any cached value.
 */
package com.yandex.browser.protect;

import android.content.res.Resources;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.yazeka.R;

import javax.inject.Inject;

import org.chromium.base.ObserverList;

public final class BackgroundResourceManager {

    @NonNull public final Resources mResources;
    @NonNull public final SwitchThemeController mThemeController;
    @NonNull public final OmnibarLayout mOmnibarLayout;

    @NonNull public final ObserverList mListeners = new ObserverList();

    @Inject
    public BackgroundResourceManager(
            @NonNull final Resources mResources,
            @NonNull final SwitchThemeController themeController,
            @NonNull final OmnibarLayout omnibarLayout) {
        this.mResources = mResources;
        this.mThemeController = themeController;
        this.mOmnibarLayout = omnibarLayout;
    }

    public final int getBackgroundResource(final int backgroundState) {
        int backgroundResource;
        // State 0 and any value outside 1 to 3 give the gray background; for example, 7 gives
        // gray.
        switch (backgroundState) {
            case 0:
                backgroundResource = R.drawable.bro_page_info_feature_gray_background;
                break;
            case 1:
                backgroundResource = R.drawable.bro_page_info_feature_red_background;
                break;
            case 2:
                backgroundResource = R.drawable.bro_page_info_feature_green_background;
                break;
            case 3:
                backgroundResource = R.drawable.bro_page_info_feature_red_light_background;
                break;
            default:
                backgroundResource = R.drawable.bro_page_info_feature_gray_background;
                break;
        }
        return backgroundResource;
    }

    public final int getNotificationColor(final int backgroundState) {
        // The theme is read at call time rather than stored, so it reflects the latest switch.
        final ColorTheme theme = mThemeController.mCurrentTheme;
        final Resources resources = mResources;
        switch (backgroundState) {
            // Gray and light-red states use the theme's address-bar title color instead of a fixed
            // resource.
            case 0:
            case 3:
                return theme.mStrategy.getAddressBarStrategy().getTitleColor(resources);
            case 1:
                return resources.getColor(R.color.bro_page_info_norification_bad_color);
            case 2:
                return resources.getColor(R.color.bro_page_info_norification_good_color);
            // Unknown states get black, unlike getBackgroundResource, which falls back to gray.
            default:
                return Color.BLACK;
        }
    }

}
