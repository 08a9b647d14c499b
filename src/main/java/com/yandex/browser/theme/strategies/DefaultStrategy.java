/*
 * Supplies the colors and filters for the regular theme. Each color filter is built lazily on
 * first request with PorterDuff SRC_IN, which paints every opaque pixel of an icon in one color.
 * The filter is then cached in a field, so the context passed on later calls is ignored. Custom
 * tab colors are resolved again from resources on every call, and the menu themes are fixed enum
 * constants. The class is open: SearchAppDarkSerpStrategy extends it and reuses its address bar
 * strategy and tray filters.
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

public class DefaultStrategy implements ColorThemeStrategy {
    /**
     * Null until getBottomNavigationToolbarIconFilter first builds it; later calls return this
     * same object.
     */
    public PorterDuffColorFilter mBottomNavigationToolbarIconFilter;
    public final EmptyImageCache mFabStrategy;
    public final DefaultAddressBarStrategy mAddressBarStrategy;
    public PorterDuffColorFilter mTrayIconsFilter;
    public PorterDuffColorFilter mTrayTextFilter;

    public DefaultStrategy() {
        // Both sub-strategies are built once with constant arguments. Address bar argument 0 here
        // differs from the 1 used by IncognitoStrategy.
        this.mFabStrategy = new EmptyImageCache(7);
        this.mAddressBarStrategy = new DefaultAddressBarStrategy(0);
    }

    @Override
    public void applyFilter(ImageView imageView, Activity activity) {
        // Removes any tint so icons show their own colors, including a filter set earlier on the
        // same view by another strategy.
        imageView.clearColorFilter();
    }

    @Override
    public DefaultAddressBarStrategy getAddressBarStrategy() {
        return this.mAddressBarStrategy;
    }

    @Override
    public ColorFilter getBottomNavigationToolbarIconFilter(Context context) {
        if (this.mBottomNavigationToolbarIconFilter == null) {
            // Once created, the color is fixed for this instance, so a later change in the
            // context's configuration does not update it.
            this.mBottomNavigationToolbarIconFilter = new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.color_text_and_icon_secondary_light), PorterDuff.Mode.SRC_IN);
        }
        return this.mBottomNavigationToolbarIconFilter;
    }

    @Override
    public int getBottomNavigationToolbarIconTextColor() {
        return R.color.bro_omnibar_bottom_bar_default_theme_title_color;
    }

    @Override
    public final int getCustomTabActionButtonColor(Context context) {
        // The regular theme uses the dark custom tab color set; IncognitoStrategy uses the light
        // set instead.
        return ContextCompat.getColor(context, R.color.bro_customtab_action_button_dark_color);
    }

    @Override
    public final int getCustomTabCloseButtonColor(Context context) {
        return ContextCompat.getColor(context, R.color.bro_customtab_close_button_dark_color);
    }

    @Override
    public final int getCustomTabMenuButtonColor(Context context) {
        return ContextCompat.getColor(context, R.color.bro_customtab_menu_button_dark_color);
    }

    @Override
    public final int getCustomTabTitleColor(Context context) {
        return ContextCompat.getColor(context, R.color.bro_customtab_title_dark_color);
    }

    @Override
    public final int getCustomTabUrlColor(Context context) {
        return ContextCompat.getColor(context, R.color.bro_customtab_url_dark_color);
    }

    @Override
    public ColorFilter getDisabledIconFilter() {
        // The regular theme has no disabled-icon filter; IncognitoStrategy returns a shared static
        // one.
        return null;
    }

    @Override
    public FabStrategy getFabStrategy() {
        return this.mFabStrategy;
    }

    @Override
    public final MenuButtonColorTheme getHighlightedMenuTheme() {
        return MenuButtonColorTheme.DefaultThemeHighlighted;
    }

    @Override
    public final MenuButtonColorTheme getMenuTheme() {
        return MenuButtonColorTheme.DefaultTheme;
    }

    @Override
    public final MenuButtonColorTheme getPowerSavingModeMenuTheme() {
        return MenuButtonColorTheme.DefaultThemePowerSavingMode;
    }

    @Override
    public final ColorFilter getTrayIconsFilter(Context context) {
        if (this.mTrayIconsFilter == null) {
            // Tray filters resolve their color through TraceApp.getColor rather than
            // ContextCompat.getColor, and like the others they are cached after the first call.
            this.mTrayIconsFilter = new PorterDuffColorFilter(TraceApp.getColor(context, R.color.bro_bottom_bar_icon_color), PorterDuff.Mode.SRC_IN);
        }
        return this.mTrayIconsFilter;
    }

    @Override
    public final ColorFilter getTrayTextFilter(Context context) {
        if (this.mTrayTextFilter == null) {
            this.mTrayTextFilter = new PorterDuffColorFilter(TraceApp.getColor(context, R.color.bro_bottom_bar_icon_text_color), PorterDuff.Mode.SRC_IN);
        }
        return this.mTrayTextFilter;
    }
}
