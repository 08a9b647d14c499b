package com.yandex.browser.lib.customtab.omnibar.compose.menu.model;

import android.content.Context;

/**
 * Holds the context from which the anti-ad "back" menu item reads its text.
 */
public final class AntiAdBackMenuItemDataProvider {
    public final Context context;

    public AntiAdBackMenuItemDataProvider(Context context) {
        this.context = context;
    }
}
