/*
 * Supplies the dark color scheme for a search app: custom tab colors, menu themes, a dimming
 * filter for disabled icons, and tint filters for bottom bar, tray and navigation toolbar icons.
 * It owns one address bar strategy built with theme id 2 and one fab strategy, both created in the
 * constructor and returned as the same instances on each call. The icon tint filters are built on
 * first request and cached in fields, so each color is resolved from whichever context arrives
 * first and later calls reuse it.
 */
package com.yandex.browser.theme.strategies;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.tracing.TraceApp;

import com.yandex.browser.omnibar.bars.address.menu.MenuButtonColorTheme;
import com.yandex.browser.theme.strategies.addressbar.DefaultAddressBarStrategy;
import com.yandex.browser.theme.strategies.fab.FabStrategy;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.yazeka.R;

public final class SearchAppDarkStrategy implements ColorThemeStrategy {
    /**
     * Multiplies red, green and blue by 0.4 and keeps alpha, so a channel of 200 becomes 80 while
     * transparency is unchanged; one instance is shared by all strategy objects.
     */
    public static final ColorMatrixColorFilter DARK_DISABLED_COLOR_FILTER = new ColorMatrixColorFilter(
            new ColorMatrix(new float[] {
                    0.4f,        0.0f,        0.0f,        0.0f,        0.0f,
                    0.0f,        0.4f,        0.0f,        0.0f,        0.0f,
                    0.0f,        0.0f,        0.4f,        0.0f,        0.0f,
                    0.0f,        0.0f,        0.0f,        1.0f,        0.0f
            })
    );

    public final DefaultAddressBarStrategy mAddressBarStrategy;
    /**
     * Declared as NetworkModule but returned from getFabStrategy as a FabStrategy, so
     * NetworkModule has to implement that interface.
     */
    public final NetworkModule mFabStrategy;

    /**
     * This field and the three filters below stay null until their getter (or applyFilter, for the
     * bottom bar) first runs, and each is then reused on every later call.
     */
    public PorterDuffColorFilter mTrayIconFilter;

    public PorterDuffColorFilter mBottomBarIconFilter;

    public PorterDuffColorFilter mBottomNavigationToolbarIconFilter;

    public PorterDuffColorFilter mBottomBarTextFilter;

    public SearchAppDarkStrategy() {
        mFabStrategy = new NetworkModule();
        // Theme id 2 matches none of the explicit cases in DefaultAddressBarStrategy, so all of
        // its colors come from the default branches.
        mAddressBarStrategy = new DefaultAddressBarStrategy(2);
    }

    @Override
    public int getCustomTabActionButtonColor(Context context) {
        // Custom tab colors come from the light resource variants and are resolved on every call,
        // not cached.
        return ContextCompat.getColor(context, R.color.bro_customtab_action_button_light_color);
    }

    @Override
    public int getCustomTabCloseButtonColor(Context context) {
        return ContextCompat.getColor(context, R.color.bro_customtab_close_button_light_color);
    }

    @Override
    public int getCustomTabTitleColor(Context context) {
        return ContextCompat.getColor(context, R.color.bro_customtab_title_light_color);
    }

    @Override
    public int getCustomTabUrlColor(Context context) {
        return ContextCompat.getColor(context, R.color.bro_customtab_url_light_color);
    }

    @Override
    public int getCustomTabMenuButtonColor(Context context) {
        return ContextCompat.getColor(context, R.color.bro_customtab_menu_button_light_color);
    }

    @Override
    public MenuButtonColorTheme getMenuTheme() {
        return MenuButtonColorTheme.DarkTheme;
    }

    @Override
    public MenuButtonColorTheme getHighlightedMenuTheme() {
        return MenuButtonColorTheme.DarkThemeHighlighted;
    }

    @Override
    public MenuButtonColorTheme getPowerSavingModeMenuTheme() {
        return MenuButtonColorTheme.DarkThemePowerSavingMode;
    }

    @Override
    public ColorFilter getDisabledIconFilter() {
        return DARK_DISABLED_COLOR_FILTER;
    }

    @Override
    public DefaultAddressBarStrategy getAddressBarStrategy() {
        return mAddressBarStrategy;
    }

    @Override
    public FabStrategy getFabStrategy() {
        return mFabStrategy;
    }

    @Override
    public void applyFilter(ImageView imageButton, Activity activity) {
        if (mBottomBarIconFilter == null) {
            // SRC_IN keeps the icon's alpha shape and replaces its color, so every opaque pixel is
            // painted the primary text color.
            mBottomBarIconFilter = new PorterDuffColorFilter(TraceApp.getColor(activity, R.color.color_text_and_icon_primary_dark), PorterDuff.Mode.SRC_IN);
        }
        imageButton.setColorFilter(mBottomBarIconFilter);
    }

    @Override
    public ColorFilter getTrayIconsFilter(Context context) {
        if (mTrayIconFilter == null) {
            mTrayIconFilter = new PorterDuffColorFilter(TraceApp.getColor(context, R.color.color_text_and_icon_tertiary_dark), PorterDuff.Mode.SRC_IN);
        }
        return mTrayIconFilter;
    }

    @Override
    public ColorFilter getTrayTextFilter(Context context) {
        if (mBottomBarTextFilter == null) {
            mBottomBarTextFilter = new PorterDuffColorFilter(TraceApp.getColor(context, R.color.color_text_and_icon_primary_dark), PorterDuff.Mode.SRC_IN);
        }
        return mBottomBarTextFilter;
    }

    @Override
    public int getBottomNavigationToolbarIconTextColor() {
        // Returns the color resource id itself rather than a resolved color, unlike the filter
        // getters, so the caller still has to resolve it.
        return R.color.color_text_and_icon_secondary_dark;
    }

    @Override
    public ColorFilter getBottomNavigationToolbarIconFilter(Context context) {
        if (mBottomNavigationToolbarIconFilter == null) {
            // Resolves through ContextCompat instead of TraceApp; it uses the same color resource
            // as the bottom bar icon filter but is cached as a separate object.
            mBottomNavigationToolbarIconFilter = new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.color_text_and_icon_primary_dark), PorterDuff.Mode.SRC_IN);
        }
        return mBottomNavigationToolbarIconFilter;
    }
}
