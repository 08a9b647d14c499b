/*
 * Reacts to a Boolean shown flag by attaching or detaching the controller's bars colour listener
 * on the tab list bars colour manager. The colour manager and both bar managers are fetched
 * through get() on every change rather than held by this observer.
 */
package com.yandex.browser.tabs.tablist;

import androidx.lifecycle.Observer;

import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.tablist.view.TabListBarsColorManager;
import com.yandex.browser.ui.NavigationBarManagerImpl;

/**
 * While the tab list is shown, its colors drive the system bars; once it is hidden, the tab list
 * overrides are dropped.
 */
public final class TabListSystemBarsColorController$TabListShownObserver implements Observer<Boolean> {
    public final TabListSystemBarsColorController controller;

    public TabListSystemBarsColorController$TabListShownObserver(TabListSystemBarsColorController controller) {
        this.controller = controller;
    }

    @Override
    public final void onChanged(Boolean shown) {
        TabListBarsColorManager manager = (TabListBarsColorManager) controller.tabListBarsColorManager.get();
        // Boolean.TRUE.equals treats a null value like false, so a null emission takes the hide
        // branch.
        if (Boolean.TRUE.equals(shown)) {
            manager.barsColorChangedObservers.addObserver(controller.barsColorListener);
            // Notifying right after subscribing pushes the current tab list colours at once,
            // instead of leaving the bars unchanged until the next colour change.
            manager.notifyBarsColorChanged();
        } else {
            manager.barsColorChangedObservers.removeObserver(controller.barsColorListener);
            ((NavigationBarManagerImpl) controller.navigationBarManager.get())
                    .removeOverride(NavigationBarColorSource.TAB_MANAGER);
            ((StatusBarManager) controller.statusBarManager.get()).removeOverride(StatusBarColorSource.TAB_MANAGER);
        }
    }
}
