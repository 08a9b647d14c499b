/*
 * Ties the omnibar tooltip controller to tab switching. The constructor keeps the controller in a
 * public field and registers a BrowserMenuTabSwitcherListener with the tab manager, passing this
 * manager to the listener. The activity-create hook has an empty body.
 */
package com.yandex.browser.omnibar.bars.bottombar.buttons;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.menu.BrowserMenuTabSwitcherListener;
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipViewController;
import com.yandex.browser.tabs.TabManager;

public final class TooltipTabSwitcherListenerManager implements ActivityCreate {

    public final OmnibarTooltipViewController tooltipViewController;

    public TooltipTabSwitcherListenerManager(TabManager tabManager, OmnibarTooltipViewController tooltipViewController) {
        this.tooltipViewController = tooltipViewController;
        tabManager.addTabSwitcherListener(new BrowserMenuTabSwitcherListener(this, 5));
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
    }
}
