/*
 * Forwards window focus changes to one of three targets chosen by classId. Value 0 saves
 * ColdStartController's cold state, value 1 closes TabsRestoreController's hidden tabs, and any
 * other value closes RecentlyClosedTabsRestorerImpl's hidden tabs; each acts only when focus is
 * lost.
 */
package com.yandex.browser.coldstart;

import com.yandex.browser.tabs.chatlist.TabsRestoreController;
import com.yandex.browser.tabs.navigation.restoretabs.RecentlyClosedTabsRestorerImpl;
import com.yandex.ioc.ActivityWindowFocusChanged;

public final class ColdStartController$$ExternalSyntheticLambda0 implements ActivityWindowFocusChanged {
    public final int classId;
    /**
     * The target's type must match classId, or the cast in onActivityWindowFocusChanged throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onActivityWindowFocusChanged(boolean z) {
        switch (this.classId) {
            case 0:
                ColdStartController coldStartController = (ColdStartController) this.target;
                // A focus gain (z true) does nothing in every case.
                if (!z) {
                    coldStartController.saveColdState();
                    return;
                }
                return;
            case 1:
                TabsRestoreController tabsRestoreController = (TabsRestoreController) this.target;
                if (!z) {
                    tabsRestoreController.closeAllHiddenTabs();
                    return;
                }
                return;
            default:
                RecentlyClosedTabsRestorerImpl recentlyClosedTabsRestorerImpl = (RecentlyClosedTabsRestorerImpl) this.target;
                if (!z) {
                    recentlyClosedTabsRestorerImpl.closeAllHiddenTabs();
                    return;
                }
                return;
        }
    }

    public ColdStartController$$ExternalSyntheticLambda0(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
