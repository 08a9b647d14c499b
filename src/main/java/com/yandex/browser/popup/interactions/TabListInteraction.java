/*
 * Records that the tab list was shown as a UI interaction. If the list is already visible when
 * this is built, both flags are set at once and no listener is added. Otherwise it listens, and on
 * the first onShown it sets the flags and removes itself.
 */
package com.yandex.browser.popup.interactions;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;

public final class TabListInteraction implements TabDependenciesCreate, TabListVisibilityMonitor.Listener {
    public final TabListVisibilityMonitor mTabListVisibilityMonitor;
    public final UIInteractions mUiInteractions;

    public TabListInteraction(UIInteractions uiInteractions, TabListVisibilityMonitor tabListVisibilityMonitor) {
        this.mUiInteractions = uiInteractions;
        this.mTabListVisibilityMonitor = tabListVisibilityMonitor;
        // Already visible: set the flags now, since a later onShown might never come for the
        // current display.
        if (tabListVisibilityMonitor.mIsVisible) {
            uiInteractions.mResettableUiInteractions.updateValue(true);
            uiInteractions.updateValue(true);
            return;
        }
        // Added only in the not-yet-visible case, so removeListener in onShown pairs with this
        // call.
        tabListVisibilityMonitor.addListener(this);
    }

    @Override // com.yandex.browser.bootstrap.TabDependenciesCreate
    public final void onTabDependenciesCreate() {
    }

    @Override // com.yandex.browser.tabs.tablist.TabListVisibilityMonitor.Listener
    public final void onShown() {
        UIInteractions uiInteractions = this.mUiInteractions;
        uiInteractions.mResettableUiInteractions.updateValue(true);
        uiInteractions.updateValue(true);
        // Unsubscribes after the first show, so the flags are set only once.
        this.mTabListVisibilityMonitor.removeListener(this);
    }
}
