/*
 * Reads, at construction, whether the window enforces status-bar and navigation-bar contrast, and
 * keeps both flags with the window. These Window getters need API level 29.
 */
package com.yandex.browser.ui;

import android.view.Window;

public final class ContrastEnforcerImpl {

    public final Window window;
    public final boolean statusBarDefault;
    public final boolean navBarDefault;

    public ContrastEnforcerImpl(final Window window) {
        this.window = window;
        statusBarDefault = window.isStatusBarContrastEnforced();
        navBarDefault = window.isNavigationBarContrastEnforced();
    }
}
