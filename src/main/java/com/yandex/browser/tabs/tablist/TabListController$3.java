/*
 * Reacts to link library activation and deactivation for one of several owners, picked by
 * mClassId: 0 is the tab list controller, 1 the progress controller, 2 the render view visibility
 * controller, 3 the recently closed tabs restorer, and any other id a TabListVisibilityMonitor.
 * Deactivation largely reverses activation for each owner, except that id 3 runs the same restorer
 * action both times.
 */
package com.yandex.browser.tabs.tablist;

import com.yandex.browser.lib.tab.LinkLibrary;
import com.yandex.browser.progress.phone.PhoneProgressController;
import com.yandex.browser.render.PhoneRenderViewVisibilityController;
import com.yandex.browser.tabs.navigation.restoretabs.RecentlyClosedTabsRestorerImpl;

public final class TabListController$3 implements LinkLibrary.StateListener {
    public final int mClassId;
    public final Object mOwner;

    public TabListController$3(Object obj, int i) {
        this.mClassId = i;
        this.mOwner = obj;
    }

    @Override
    public final void onLinkLibraryActivate() {
        int i = this.mClassId;
        if (i == 0) {
            ((TabListController) this.mOwner).mIsLinkLibraryActive = true;
            return;
        }
        if (i == 1) {
            ((PhoneProgressController) this.mOwner).forbidVisibilityFor(4);
        } else if (i == 2) {
            ((PhoneRenderViewVisibilityController) this.mOwner).hideFor(3);
        } else {
            if (i != 3) {
                TabListVisibilityMonitor._$$Nest$mnotifyVisible((TabListVisibilityMonitor) this.mOwner);
                return;
            }
            ((RecentlyClosedTabsRestorerImpl) this.mOwner).onTabListChangesAction.invoke();
        }
    }

    @Override
    public final void onLinkLibraryDeactivate() {
        int i = this.mClassId;
        if (i == 0) {
            TabListController tabListController = (TabListController) this.mOwner;
            tabListController.mIsLinkLibraryActive = false;
            // updateTabsCount does nothing while mIsLinkLibraryActive is true, so the flag is
            // cleared first and the count is then refreshed, but only when the tab flow is active.
            if (tabListController.mTabManager.isFlowStateActive()) {
                tabListController.updateTabsCount();
            }
        } else if (i == 1) {
            ((PhoneProgressController) this.mOwner).allowVisibilityFor(4);
        } else if (i == 2) {
            ((PhoneRenderViewVisibilityController) this.mOwner).showFor(3);
        } else {
            if (i != 3) {
                TabListVisibilityMonitor tabListVisibilityMonitor = (TabListVisibilityMonitor) this.mOwner;
                // A monitor whose tab switcher is activated gets no hidden notification when the
                // link library deactivates.
                if (!tabListVisibilityMonitor.mIsTabSwitcherActivated) {
                    TabListVisibilityMonitor._$$Nest$mnotifyHidden(tabListVisibilityMonitor);
                    return;
                }
                return;
            }
            ((RecentlyClosedTabsRestorerImpl) this.mOwner).onTabListChangesAction.invoke();
        }
    }
}
