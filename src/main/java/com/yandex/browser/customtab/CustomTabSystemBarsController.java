/*
 * Holds the navigation bar, status bar and cutout bar views for a custom tab as three final fields
 * set in the constructor, with no behavior of its own.
 */
package com.yandex.browser.customtab;

import com.yandex.browser.ui.insets.CutoutBarView;
import com.yandex.browser.ui.insets.NavBarView;
import com.yandex.browser.ui.insets.StatusBarView;

public final class CustomTabSystemBarsController {
    public final CutoutBarView cutoutBar;
    public final NavBarView navBar;
    public final StatusBarView statusBar;

    public CustomTabSystemBarsController(NavBarView navBarView, StatusBarView statusBarView, CutoutBarView cutoutBarView) {
        this.navBar = navBarView;
        this.statusBar = statusBarView;
        this.cutoutBar = cutoutBarView;
    }
}
