/*
 * Keeps tabs hidden from the chat list on a LinkedList and destroys them together.
 * closeAllHiddenTabs walks the list and makes a native call with each live Chromium tab's native
 * pointer. It then has the tab manager destroy all hidden tabs and empties the list. The
 * constructor registers two activity callbacks; one of them runs closeAllHiddenTabs on every
 * activity pause.
 */
package com.yandex.browser.tabs.chatlist;

import J.N;

import com.yandex.browser.coldstart.ColdStartController$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTabBridge;
import com.yandex.browser.tabs.TabManager;
import com.yandex.ioc.ActivityCallbackDispatcher;

import java.util.Iterator;
import java.util.LinkedList;

public final class TabsRestoreController {
    public final TabManager tabManager;
    public final LinkedList<TabController> stack;

    public TabsRestoreController(
            ActivityCallbackDispatcher activityCallbackDispatcher,
            TabManager tabManager) {
        this.tabManager = tabManager;
        activityCallbackDispatcher.addListener(new ColdStartController$$ExternalSyntheticLambda0(this, 1));
        // This listener, built with value 0, clears the hidden tabs each time the activity pauses.
        activityCallbackDispatcher.addListener(new TabsRestoreController$2(this, 0));
        this.stack = new LinkedList<>();
    }

    public final void closeAllHiddenTabs() {
        LinkedList linkedList = this.stack;
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            TabController tabController = (TabController) it.next();
            BaseTabController baseTabController = tabController instanceof BaseTabController ? (BaseTabController) tabController : null;
            if (baseTabController != null) {
                baseTabController.getChromiumTab();
            }
            // The native call is made only for tabs that are not destroyed, are a
            // BaseTabController and have a Chromium tab; others are passed over.
            if (!tabController.isDestroyed()) {
                BaseTabController baseTabController2 = null;
                baseTabController2 = tabController instanceof BaseTabController ? (BaseTabController) tabController : baseTabController2;
                if (baseTabController2 != null) {
                    ChromiumTabBridge tabBridge = baseTabController2.getChromiumTab();
                    if (tabBridge != null) {
                        long ptr = tabBridge.getValidNativePtr();
                        N.MG1$UAMy(ptr, tabBridge);
                    }
                }
            }
        }
        // The tab manager destroys hidden tabs after the loop, then the list is cleared. On an
        // empty list only destroyAllHiddenTabs runs, so repeated calls are harmless.
        this.tabManager.destroyAllHiddenTabs();
        linkedList.clear();
    }

}
