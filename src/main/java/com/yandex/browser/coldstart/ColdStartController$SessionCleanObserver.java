/*
 * A tab model observer whose classId decides which events call saveColdState. Value 1 saves on a
 * tab opened, a tab destroyed or many tabs opened. Value 0 saves only when the session is cleaned
 * and hands many-tabs events to the base class.
 */
package com.yandex.browser.coldstart;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.TabModelObserver;

import java.util.ArrayList;

public final class ColdStartController$SessionCleanObserver extends TabModelObserver {
    // 0: saves the cold state when the session is cleaned; 1: saves it on tab changes
    public final int classId;
    public final ColdStartController this$0;

    public ColdStartController$SessionCleanObserver(ColdStartController coldStartController, int i) {
        this.classId = i;
        this.this$0 = coldStartController;
    }

    @Override
    public void onTabOpened(BaseTabController baseTabController, LoadUriParams loadUriParams, boolean z) {
        if (this.classId == 1) {
            this.this$0.saveColdState();
        }
    }

    @Override
    public void onSessionCleaned() {
        if (this.classId == 0) {
            this.this$0.saveColdState();
        }
    }

    @Override
    public void onTabDestroyed(BaseTabController baseTabController, int i) {
        if (this.classId == 1) {
            this.this$0.saveColdState();
        }
    }

    @Override
    public void onManyTabsOpened(TabGroupId tabGroupId, ArrayList arrayList, BaseTabController baseTabController) {
        if (this.classId == 1) {
            this.this$0.saveColdState();
        } else {
            // For classId 0, and any other value but 1, many-tabs events keep the base
            // TabModelObserver behaviour.
            super.onManyTabsOpened(tabGroupId, arrayList, baseTabController);
        }
    }
}
