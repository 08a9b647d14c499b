/*
 * A context-menu action that closes a run of tabs on one side of a given tab. The mode picks the
 * side, and the grid-tab-manager config flag can swap it. The actual closing is done by the
 * navigation bar state, using the stored controller and index.
 */
package com.yandex.browser.tabs.tablist.contextmenu;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.ui.NavigationBarSystemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseTabsRangeAction implements Function0 {
    public final int mode;
    public final NavigationBarSystemState state;
    public final BaseTabController controller;
    public final int index;

    public CloseTabsRangeAction(NavigationBarSystemState systemState, BaseTabController tabController, int tabIndex, int mode2) {
        this.mode = mode2;
        this.state = systemState;
        this.controller = tabController;
        this.index = tabIndex;
    }

    @Override
    public final Object invoke() {
        // The grid tab manager shows tabs in reverse order, so the direction is swapped
        switch (this.mode) {
            // With mode 0, the list layout closes the tabs before the index, and the grid layout
            // closes the tabs after it.
            case 0:
                if (ConfigCore.isGridTabManagerEnabled()) {
                    this.state.closeAllTabsAfter(this.controller, this.index);
                } else {
                    this.state.closeAllTabsBefore(this.controller, this.index);
                }
                return Unit.INSTANCE;
            // This branch takes every mode other than 0, such as 1 or -1, so any unknown mode is
            // treated as the opposite side.
            default:
                if (ConfigCore.isGridTabManagerEnabled()) {
                    this.state.closeAllTabsBefore(this.controller, this.index);
                } else {
                    this.state.closeAllTabsAfter(this.controller, this.index);
                }
                return Unit.INSTANCE;
        }
    }
}
