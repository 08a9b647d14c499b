/*
 * One-shot tab switcher listener that defers showing the omnibox bar until the switcher closes.
 * Activation only unregisters it; deactivation unregisters it and then shows the controller's bar.
 */
package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.TabSwitcherListener;

public final class Search2BroOmniboxController$showBarAfterTabSwitcherActivateListener$2$1 implements TabSwitcherListener {
    public final Search2BroOmniboxController this$0;

    public Search2BroOmniboxController$showBarAfterTabSwitcherActivateListener$2$1(Search2BroOmniboxController search2BroOmniboxController) {
        this.this$0 = search2BroOmniboxController;
    }

    /**
     * If the switcher activates again, the listener drops out without showing the bar.
     */
    @Override
    public final void onTabSwitcherActivate() {
        ((TabManager) this.this$0.tabManager.get()).removeTabSwitcherListener(this);
    }

    @Override
    public final void onTabSwitcherDeactivate() {
        TabManager tabManager = (TabManager) this.this$0.tabManager.get();
        Search2BroOmniboxController search2BroOmniboxController = this.this$0;
        // Removal comes before showBar, because showBar may register this same instance again if
        // the switcher is still active, and removing afterwards would undo that.
        tabManager.removeTabSwitcherListener(this);
        search2BroOmniboxController.showBar(search2BroOmniboxController.bar);
    }
}
