package com.yandex.browser.ui;

import android.view.Window;

import com.yandex.browser.ui.insets.SystemBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The colour step of the navigation bar's colour change: the bar view gets the colour when one
 * exists, otherwise the window's navigation bar does (where the manager reads the start colour).
 */
public final class NavigationBarColorSetter implements Function1<Integer, Unit> {
    private final SystemBarView navBar;
    private final NavigationBarSystemState state;

    public NavigationBarColorSetter(SystemBarView navBar, NavigationBarSystemState state) {
        this.navBar = navBar;
        this.state = state;
    }

    @Override
    public Unit invoke(Integer color) {
        if (navBar != null) {
            navBar.setBackgroundColor(color);
        } else {
            ((Window) state.window).setNavigationBarColor(color);
        }
        return Unit.INSTANCE;
    }
}
