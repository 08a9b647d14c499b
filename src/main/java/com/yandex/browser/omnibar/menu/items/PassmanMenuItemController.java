/*
 * Static "passman" menu item that, when clicked, starts the passwords activity from the main
 * activity and answers TRUE to the forget-focus-after-close query.
 */
package com.yandex.browser.omnibar.menu.items;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.preferences.activities.PassmanPasswordsActivity;
import com.yandex.yazeka.R;

public final class PassmanMenuItemController extends StaticMenuItemProvider {
    public final Activity mActivity;

    public PassmanMenuItemController(YandexBrowserMainActivity yandexBrowserMainActivity, OmnibarMenuResourceProvider omnibarMenuResourceProvider) {
        // Title, icon, stat string and info text are fixed once at construction.
        super(omnibarMenuResourceProvider, 86, 40, "passman", true, Integer.valueOf(R.string.bro_menu_basic_item_info), 0);
        this.mActivity = yandexBrowserMainActivity;
    }

    @Override
    public final Boolean forgetFocusAfterClose() {
        // Returns TRUE on every call, independent of any state.
        return Boolean.TRUE;
    }

    @Override
    public final void onMenuItemClick() {
        // Passes 0 and false to the activity's start helper on every click.
        PassmanPasswordsActivity.startActivityWithSource(this.mActivity, 0, false);
    }
}
