/*
 * Supplies the bottom omnibar's drawables, color resources and height for the search app layout.
 * Each drawable getter checks feature flags in a fixed priority order and returns a resource id
 * for the caller to resolve. The height comes from the bottom navigation toolbar once its view is
 * prepared, and from a dimension resource before that.
 */
package com.yandex.browser.tabs.search2bro;

import android.content.res.Resources;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.VizorFeature;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider;

public final class Search2BroOmnibar implements OmnibarLayout {
    public final Resources mResources;
    public final BottomNavigationToolbarViewProvider mBottomBarViewProvider;

    public Search2BroOmnibar(Resources resources, BottomNavigationToolbarViewProvider bottomNavigationToolbarViewProvider) {
        this.mResources = resources;
        this.mBottomBarViewProvider = bottomNavigationToolbarViewProvider;
    }

    @Override
    public final int getSafeBrowsingIcon(ColorTheme colorTheme) {
        // The icon does not vary with the color theme.
        return R.drawable.bro_omnibox_bottom_bar_page_info_safe_browsing;
    }

    @Override
    public final void getOfflineIcon() {
    }

    @Override
    public final int getDrawable() {
        // Priority order: new-age controls first, then the gray variant, then the big omnibox, and
        // finally the n21 default.
        if (Features.SEARCHAPP_CONTROLS.isEnabled()) {
            return R.drawable.search2bro_omnibox_background_default_new_age;
        }
        VizorFeature tweakControls = Features.TWEAK_SEARCHAPP_CONTROLS;
        if (tweakControls.isGrayBottomControls()) {
            return R.drawable.search2bro_omnibox_background_default_gray_omnibox;
        }
        if (tweakControls.isBigOmnibox()) {
            return R.drawable.search2bro_omnibox_background_default_big_omnibox;
        }
        Config.isBrowser();
        return R.drawable.search2bro_omnibox_background_default_redesign_n21;
    }

    @Override
    public final int getDarkThemeDrawable() {
        Config.isSearchApp();
        // The dark theme has no gray variant, so only new-age and big omnibox are checked before
        // the default.
        if (Features.SEARCHAPP_CONTROLS.isEnabled()) {
            return R.drawable.search2bro_omnibox_background_dark_searchapp_new_age;
        }
        Config.isBrowser();
        if (Features.TWEAK_SEARCHAPP_CONTROLS.isBigOmnibox()) {
            return R.drawable.search2bro_omnibox_background_dark_searchapp_big_omnibox;
        }
        return R.drawable.search2bro_omnibox_background_dark_searchapp;
    }

    @Override
    public final int getIncognitoDrawable() {
        // Same priority as the dark theme: new-age, then big omnibox, then the phone incognito
        // background.
        if (Features.SEARCHAPP_CONTROLS.isEnabled()) {
            return R.drawable.search2bro_omnibox_background_incognito_new_age;
        }
        if (Features.TWEAK_SEARCHAPP_CONTROLS.isBigOmnibox()) {
            return R.drawable.search2bro_omnibox_background_incognito_big_omnibox;
        }
        return R.drawable.search2bro_omnibox_background_incognito_phone;
    }

    @Override
    public final int getHeightPx() {
        // A prepared view that has not been laid out yet reports a height of 0, not the
        // prediction.
        if (this.mBottomBarViewProvider.isViewPrepared()) {
            return this.mBottomBarViewProvider.getView().getHeight();
        }
        return getPredictedHeightPx();
    }

    @Override
    public final int getPredictedHeightPx() {
        // A single dimension, independent of the control flags that choose the drawables.
        return this.mResources.getDimensionPixelSize(R.dimen.search2bro_omnibox_height_redesign_n21);
    }

    @Override
    public final int getBackgroundColor() {
        // These color getters return R.color ids, not ARGB values.
        return R.color.search2bro_inactive_omnibox_default_bg_color;
    }

    @Override
    public final int getIncognitoBackgroundColor() {
        Config.isBrowser();
        return R.color.color_applied_other_incognito_bars_light;
    }

    @Override
    public final int getDarkThemeBackgroundColor() {
        return R.color.color_background_primary_dark;
    }
}
