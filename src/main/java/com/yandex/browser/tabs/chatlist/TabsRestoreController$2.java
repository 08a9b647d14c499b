/*
 * Activity pause listener with two possible owners. With value 0 it clears TabsRestoreController's
 * hidden tabs on pause; with any other value it does the same on a RecentlyClosedTabsRestorerImpl.
 */
package com.yandex.browser.tabs.chatlist;

import com.yandex.browser.tabs.navigation.restoretabs.RecentlyClosedTabsRestorerImpl;
import com.yandex.ioc.ActivityPauseResume;

public final class TabsRestoreController$2 implements ActivityPauseResume {

    public final int classId;
    /**
     * Typed as Object, so the owner must match the class that classId selects, or the cast in
     * onActivityPause throws.
     */
    public final Object owner;

    public TabsRestoreController$2(Object thisRef, int i) {
        this.classId = i;
        this.owner = thisRef;
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityPause() {
        switch (this.classId) {
            case 0:
                ((TabsRestoreController) this.owner).closeAllHiddenTabs();
                break;
            default:
                ((RecentlyClosedTabsRestorerImpl) this.owner).closeAllHiddenTabs();
                break;
        }
    }
}
