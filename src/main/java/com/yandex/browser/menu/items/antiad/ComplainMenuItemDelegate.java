/*
 * Holds the context and tab provider for the complaint item, plus a public isEnabledOnPage flag
 * that starts false.
 */
package com.yandex.browser.menu.items.antiad;

import android.content.Context;

import com.yandex.browser.menu.MenuTabProvider;

public final class ComplainMenuItemDelegate {
    public final Context context;
    public final MenuTabProvider menuTabProvider;

    public boolean isEnabledOnPage;

    public ComplainMenuItemDelegate(Context context, MenuTabProvider menuTabProvider) {
        this.context = context;
        this.menuTabProvider = menuTabProvider;
    }
}
