/*
 * TabBootstrap that stores data when a tab bootstraps. Role 0 keeps the params' persistent tab
 * info, and any other role keeps the params themselves. consumeParams hands out the stored value
 * once and then clears it.
 */
package com.yandex.browser.lib.tab.impl;

import com.yandex.browser.lib.tab.TabBootstrap;
import com.yandex.browser.lib.tab.TabStartupParams;

import yads.StartupErrorReporter;

public final class PersistentTabInfoFactory implements TabBootstrap {
    public Object persistentTabInfo;
    public final int $r8$classId;

    public PersistentTabInfoFactory(int i) {
        this.$r8$classId = i;
    }

    public TabStartupParams consumeParams() {
        TabStartupParams tabStartupParams = (TabStartupParams)this.persistentTabInfo;
        // Clearing makes this one-shot: after a bootstrap, the first call returns the params, and
        // a second call reports "Startup has completed" and returns null.
        if (tabStartupParams != null) {
            this.persistentTabInfo = null;
            return tabStartupParams;
        }
        // Also reached when no bootstrap has stored anything.
        StartupErrorReporter.report((Object) "Startup has completed");
        return null;
    }

    @Override // com.yandex.browser.lib.tab.TabBootstrap
    public final void onTabBootstrap(TabStartupParams tabStartupParams) {
        switch (this.$r8$classId) {
            case 0:
                this.persistentTabInfo = tabStartupParams.getPersistentTabInfo();
                return;
            default:
                this.persistentTabInfo = tabStartupParams;
                return;
        }
    }
}
