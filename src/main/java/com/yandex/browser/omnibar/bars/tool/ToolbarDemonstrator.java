/*
 * At activity creation, registers a tab-list visibility listener built around this object. The
 * listener can read the dependencies kept in its public fields. A toolbar alpha animation flag is
 * fixed once at construction from a feature switch.
 */
package com.yandex.browser.omnibar.bars.tool;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;
import com.yandex.browser.tabs.turboapps.TurboAppActivatorTabListListener;

public final class ToolbarDemonstrator implements ActivityCreate {
    public final boolean isToolbarAlphaAnimationEnabled;
    public final TabListVisibilityMonitor mTabListVisibilityMonitor;
    public final Lazy mToolbarViewController;
    public final ActiveTabGroupId mActiveTabGroupId;
    public final TabManager mTabManager;
    public final Lazy mTopToolbar;

    public ToolbarDemonstrator(TabListVisibilityMonitor mTabListVisibilityMonitor,
            Lazy mToolbarViewController,
            ActiveTabGroupController mActiveTabGroupId, TabManager mTabManager,
            Lazy mTopToolbar) {
        // True exactly when the light-theme-in-tab-manager feature is disabled; it is read once
        // here, so later feature changes do not reach this instance.
        isToolbarAlphaAnimationEnabled = Features.LIGHT_THEME_IN_TAB_MANAGER.isDisabled();
        this.mTabListVisibilityMonitor = mTabListVisibilityMonitor;
        this.mToolbarViewController = mToolbarViewController;
        // The controller argument is stored through its ActiveTabGroupId type, which is the only
        // view of it this class keeps.
        this.mActiveTabGroupId = mActiveTabGroupId;
        this.mTabManager = mTabManager;
        this.mTopToolbar = mTopToolbar;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Each onActivityCreate call adds a new listener built with this object and the value 3;
        // nothing here removes it, so repeated creation registers more than one.
        TurboAppActivatorTabListListener listener = new TurboAppActivatorTabListListener(this, 3);
        mTabListVisibilityMonitor.addListener(listener);
    }
}
