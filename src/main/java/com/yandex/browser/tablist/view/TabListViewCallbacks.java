/*
 * Adapts TabListViewController to two callback interfaces: a window inset change recomputes the
 * list's margins and padding for the current orientation, and the one-argument callback reapplies
 * the stored orientation when it receives 0.
 */
package com.yandex.browser.tablist.view;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.yandex.browser.base.utils.Callback;

public final class TabListViewCallbacks implements OnApplyWindowInsetsListener, Callback.WithOneArg {
    public final TabListViewController controller;

    public TabListViewCallbacks(TabListViewController tabListViewController) {
        this.controller = tabListViewController;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        TabListViewController tabListViewController = this.controller;
        tabListViewController.updateViewParamsAndScrollState(tabListViewController.mOrientation);
        // Insets are returned unchanged, so they are not consumed here.
        return windowInsetsCompat;
    }

    @Override
    public void run(Object t) {
        // The argument is cast to Integer. 0 equals View.VISIBLE, which fits this object's use as
        // the recycler view's visibility-change callback.
        if (((Integer) t).intValue() == 0) {
            TabListViewController tabListViewController = this.controller;
            tabListViewController.updateViewOrientation(tabListViewController.mOrientation);
        }
    }
}
