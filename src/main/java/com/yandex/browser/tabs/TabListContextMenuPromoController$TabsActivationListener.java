/*
 * Writes the tab switcher activation state into the promo controller's shared fields. When an
 * activation finishes, it marks the list active, resets the closed-tab streak and decides once
 * whether the promo may show. When a deactivation starts, it clears the active flag.
 */
package com.yandex.browser.tabs;

public final class TabListContextMenuPromoController$TabsActivationListener
        implements TabSwitcherActivationDispatcher$ActivationDeactivationListener {

    public final TabListContextMenuPromoController this$0;

    public TabListContextMenuPromoController$TabsActivationListener(
            final TabListContextMenuPromoController tabListContextMenuPromoController) {
        this.this$0 = tabListContextMenuPromoController;
    }

    @Override
    public final void activationStarted() {
    }

    @Override
    public final void activationFinished() {
        this$0.mTabListActivated = true;
        // Decided once per activation: with 5 open tabs this is false and with 6 it is true, even
        // if tabs are closed later in the same activation.
        this$0.mAllowedToShowPromoDuringThisActivation = this$0.mTabModel.tabCount() >= 6;
        this$0.mClosedTabsStreak = 0;
    }


    @Override
    public final void deactivationStarted() {
        this$0.mTabListActivated = false;
    }

    @Override
    public final void deactivationFinished() {
    }
}
