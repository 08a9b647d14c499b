/*
 * Supplies the incognito theme's colors and filters, following the same shape as DefaultStrategy
 * but with incognito color resources. Unlike the regular theme, applyFilter tints the image with a
 * cached SRC_IN filter. The disabled-icon filter is the shared constant from
 * SearchAppDarkStrategy. Custom tab controls use the light color set, and the menu themes are the
 * incognito enum constants. Each filter is built on first request from the given context and
 * reused after that.
 */
package com.yandex.browser.theme.strategies;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.tracing.TraceApp;

import com.yandex.browser.omnibar.bars.address.menu.MenuButtonColorTheme;
import com.yandex.browser.theme.strategies.addressbar.DefaultAddressBarStrategy;
import com.yandex.browser.theme.strategies.fab.FabStrategy;
import com.yandex.images.EmptyImageCache;
import com.yandex.yazeka.R;

public final class IncognitoStrategy implements ColorThemeStrategy {
    /**
     * Built by applyFilter on first use from the activity passed then; later activities reuse it
     * unchanged.
     */
    public PorterDuffColorFilter mBottomBarIconFilter;
    public PorterDuffColorFilter mBottomNavigationToolbarIconFilter;
    public final EmptyImageCache mFabStrategy;
    public final DefaultAddressBarStrategy mAddressBarStrategy;
    public PorterDuffColorFilter mTrayIconFilter;
    public PorterDuffColorFilter mTrayTextFilter;

    public IncognitoStrategy() {
        this.mFabStrategy = new EmptyImageCache(7);
        // Address bar argument 1 differs from the 0 that DefaultStrategy uses, while the fab
        // strategy gets the same argument 7 as there.
        this.mAddressBarStrategy = new DefaultAddressBarStrategy(1);
    }

    @Override
    public final void applyFilter(ImageView imageView, Activity activity) {
        // The null check runs on every call, but the filter is created only once, so tinting many
        // icons allocates nothing after the first.
        if (this.mBottomBarIconFilter == null) {
            this.mBottomBarIconFilter = new PorterDuffColorFilter(TraceApp.getColor(activity, R.color.bro_tab_manager_button_icon_color_incognito), PorterDuff.Mode.SRC_IN);
        }
        // setColorFilter replaces whatever filter the view had before.
        imageView.setColorFilter(this.mBottomBarIconFilter);
    }

    @Override
    public final DefaultAddressBarStrategy getAddressBarStrategy() {
        return this.mAddressBarStrategy;
    }

    @Override
    public final ColorFilter getBottomNavigationToolbarIconFilter(Context context) {
        if (this.mBottomNavigationToolbarIconFilter == null) {
            // Icons get the primary dark color, while the text color getter below returns the
            // secondary dark resource id.
            this.mBottomNavigationToolbarIconFilter = new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.color_text_and_icon_primary_dark), PorterDuff.Mode.SRC_IN);
        }
        return this.mBottomNavigationToolbarIconFilter;
    }

    @Override
    public final int getBottomNavigationToolbarIconTextColor() {
        // A resource id, the same value SearchAppDarkSerpStrategy returns for this method.
        return R.color.color_text_and_icon_secondary_dark;
    }

    @Override
    public final int getCustomTabActionButtonColor(Context context) {
        // Light custom tab colors are the reverse of DefaultStrategy's dark set; each call
        // resolves the color again instead of caching it.
        return ContextCompat.getColor(context, R.color.bro_customtab_action_button_light_color);
    }

    @Override
    public final int getCustomTabCloseButtonColor(Context context) {
        return ContextCompat.getColor(context, R.color.bro_customtab_close_button_light_color);
    }

    @Override
    public final int getCustomTabMenuButtonColor(Context context) {
        return ContextCompat.getColor(context, R.color.bro_customtab_menu_button_light_color);
    }

    @Override
    public final int getCustomTabTitleColor(Context context) {
        return ContextCompat.getColor(context, R.color.bro_customtab_title_light_color);
    }

    @Override
    public final int getCustomTabUrlColor(Context context) {
        return ContextCompat.getColor(context, R.color.bro_customtab_url_light_color);
    }

    @Override
    public final ColorFilter getDisabledIconFilter() {
        // Returns a shared static filter, so every IncognitoStrategy hands the same object to
        // every caller.
        return SearchAppDarkStrategy.DARK_DISABLED_COLOR_FILTER;
    }

    @Override
    public final FabStrategy getFabStrategy() {
        return this.mFabStrategy;
    }

    @Override
    public final MenuButtonColorTheme getHighlightedMenuTheme() {
        return MenuButtonColorTheme.IncognitoThemeHighlighted;
    }

    @Override
    public final MenuButtonColorTheme getMenuTheme() {
        return MenuButtonColorTheme.IncognitoTheme;
    }

    @Override
    public final MenuButtonColorTheme getPowerSavingModeMenuTheme() {
        return MenuButtonColorTheme.IncognitoThemePowerSavingMode;
    }

    @Override
    public final ColorFilter getTrayIconsFilter(Context context) {
        if (this.mTrayIconFilter == null) {
            // The tray icon and text filters are cached separately from mBottomBarIconFilter,
            // though all three use SRC_IN.
            this.mTrayIconFilter = new PorterDuffColorFilter(TraceApp.getColor(context, R.color.bro_bottom_bar_icon_color_incognito), PorterDuff.Mode.SRC_IN);
        }
        return this.mTrayIconFilter;
    }

    @Override
    public final ColorFilter getTrayTextFilter(Context context) {
        if (this.mTrayTextFilter == null) {
            this.mTrayTextFilter = new PorterDuffColorFilter(TraceApp.getColor(context, R.color.bro_bottom_bar_icon_text_color_incognito), PorterDuff.Mode.SRC_IN);
        }
        return this.mTrayTextFilter;
    }
}
