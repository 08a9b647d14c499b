/*
 * Turns tab-list colour changes into system bar colour overrides. The bottom colour goes to the
 * navigation bar manager and the top colour to the status bar manager, both fetched through the
 * owning controller's lazy fields. Each call replaces the override filed under the tab-manager
 * source, so the latest colour wins.
 */
package com.yandex.browser.tabs.tablist;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.tablist.view.TabListBarsColorChangedListener;
import com.yandex.browser.ui.NavigationBarManagerImpl;

public final class TabListSystemBarsColorController$TabListBarsColorChangedListenerImpl implements TabListBarsColorChangedListener {
    public final TabListSystemBarsColorController controller;

    public TabListSystemBarsColorController$TabListBarsColorChangedListenerImpl(TabListSystemBarsColorController controller) {
        this.controller = controller;
    }

    @Override
    public final void onTabListBottomColorChanged(@ColorInt int color, boolean animate) {
        // The caller's animate flag is passed into the override, so whether the navigation bar
        // fades to the new colour is decided by the tab list, not by this listener.
        NavigationBarColorOverride colorOverride = new NavigationBarColorOverride(color, animate, null, false);
        ((NavigationBarManagerImpl) this.controller.navigationBarManager.get())
                .putOverride(0, NavigationBarColorSource.TAB_MANAGER, colorOverride);
    }

    @Override
    public final void onTabListTopColorChanged(@ColorInt int color, boolean animate) {
        // The status bar override keeps the caller's colour and animate flag and fixes the other
        // arguments, so only colour and animation vary between calls.
        StatusBarColorOverride colorOverride = new StatusBarColorOverride(color, animate, 0.0f, false, Color.BLACK, null, false);
        ((StatusBarManager) this.controller.statusBarManager.get())
                .putOverride(0, StatusBarColorSource.TAB_MANAGER, colorOverride);
    }
}
