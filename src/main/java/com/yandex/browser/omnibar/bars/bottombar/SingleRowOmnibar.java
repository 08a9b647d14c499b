/*
 * Single-row omnibar layout that returns fixed drawable and color resource ids. It reads its
 * height from a dimension resource and picks the safe-browsing icon by color theme.
 */
package com.yandex.browser.omnibar.bars.bottombar;

import android.content.res.Resources;

import com.yandex.browser.config.Config;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.yazeka.R;

public final class SingleRowOmnibar implements OmnibarLayout {

    public final Resources mResources;

    public SingleRowOmnibar(Resources resources) {
        mResources = resources;
    }

    @Override
    public int getDrawable() {
        return R.drawable.bro_redesign_omnibox;
    }

    @Override
    public int getBackgroundColor() {
        return R.color.bro_sentry_omnibox_inactive_background;
    }

    @Override
    public int getIncognitoDrawable() {
        return R.drawable.bro_redesign_omnibox_incognito;
    }

    @Override
    public int getDarkThemeDrawable() {
        // The dark theme reuses the incognito drawable.
        return R.drawable.bro_redesign_omnibox_incognito;
    }

    @Override
    public int getDarkThemeBackgroundColor() {
        return R.color.bro_omnibox_bottom_bar_inactive_dark_theme_background_tablet;
    }

    @Override
    public int getPredictedHeightPx() {
        // The height comes from a dimension, so it follows the configuration of the resources
        // passed in. The interface's default getHeightPx returns this same value.
        return mResources.getDimensionPixelSize(R.dimen.bro_custo_omnibox_height);
    }

    @Override
    public void getOfflineIcon() {
        Config.isBrowser();
    }

    @Override
    public int getSafeBrowsingIcon(ColorTheme theme) {
        // Only ColorTheme.Incognito gets the white icon; every other theme gets the gray one.
        boolean dark = theme == ColorTheme.Incognito;
        return dark ? R.drawable.bro_page_info_safe_browsing_white : R.drawable.bro_page_info_safe_browsing_gray;
    }
}
