/*
 * Backs two fixed menu items with one class, a "settings" entry and a "dark theme" entry. The
 * constructor that runs decides which one is built. Each constructor records a classId, and
 * onMenuItemClick switches on it to open the matching settings screen from the stored activity.
 */
package com.yandex.browser.omnibar.menu.items;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.yazeka.R;

public final class SettingsMenuItemController extends StaticMenuItemProvider {
    // 0 opens the settings screen, 1 opens the dark theme settings.
    public final int classId;
    public final Activity mActivity;

    /**
     * Taking the resource provider first and the activity last builds the dark theme item with
     * classId 1. The other parameter order builds the settings item.
     */
    public SettingsMenuItemController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, YandexBrowserMainActivity activity) {
        super(omnibarMenuResourceProvider, 1006, 62, "dark theme", true, Integer.valueOf(R.string.bro_menu_theme_info), 0);
        this.classId = 1;
        this.mActivity = activity;
    }

    public SettingsMenuItemController(YandexBrowserMainActivity activity, OmnibarMenuResourceProvider omnibarMenuResourceProvider) {
        super(omnibarMenuResourceProvider, 55, 28, "settings", true, Integer.valueOf(R.string.bro_open_info), 0);
        this.classId = 0;
        this.mActivity = activity;
    }

    /**
     * Returns true for both variants, whatever the classId.
     */
    @Override
    public final Boolean forgetFocusAfterClose() {
        return Boolean.TRUE;
    }

    @Override
    public final void onMenuItemClick() {
        switch (this.classId) {
            case 0:
                SettingsOpenHelper.openSettings(0, 0, this.mActivity, "direct", null);
                return;
            // Any classId other than 0 opens the dark theme settings with source "menu". Only the
            // dark theme constructor sets such a value, namely 1.
            default:
                SettingsOpenHelper.openDarkThemeSettings(this.mActivity, "menu");
                return;
        }
    }
}
