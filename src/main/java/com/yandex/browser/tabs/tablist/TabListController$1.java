/*
 * Carries filter on/off notifications, with mClassId choosing the owner. With id 0 the owner is a
 * TabListController, and the calls refresh the tab list view. With any other id the owner is a
 * TabListModelController, and the calls are forwarded to the listener held in its
 * mFilterableTabListObserver, which TabListController's constructor sets to an id-0 instance.
 * Forwarding happens only while that model controller has a tab list model.
 */
package com.yandex.browser.tabs.tablist;

import com.yandex.browser.tablist.view.TabsViewController;
import com.yandex.ioc.ActivityDestroy;

public final class TabListController$1 {
    public final int mClassId;
    public final ActivityDestroy mOwner;

    public TabListController$1(ActivityDestroy activityDestroy, int i) {
        this.mClassId = i;
        this.mOwner = activityDestroy;
    }

    public final void onFilterOff() {
        int i = this.mClassId;
        if (i == 0) {
            TabListController tabListController = (TabListController) this.mOwner;
            Object obj = tabListController.mViewController;
            // The view exists only once createView has run, so until then these notifications
            // change nothing. showContent first receives whether the model is empty, and only then
            // is the view told that the filter is off.
            if (obj != null) {
                ((TabsViewController) obj).showContent(tabListController.isEmptyModel());
                ((TabsViewController) tabListController.mViewController).onFilterOff();
            }
        } else {
            TabListModelController tabListModelController = (TabListModelController) this.mOwner;
            if (tabListModelController.mTabListModel != null) {
                Object obj2 = tabListModelController.mFilterableTabListObserver.value;
                if (obj2 != null) {
                    ((TabListController$1) obj2).onFilterOff();
                }
            }
        }
    }

    public final void onFiltered() {
        int i = this.mClassId;
        if (i == 0) {
            TabListController tabListController = (TabListController) this.mOwner;
            Object obj = tabListController.mViewController;
            if (obj != null) {
                ((TabsViewController) obj).showContentFiltered(tabListController.isEmptyModel());
                ((TabsViewController) tabListController.mViewController).onFilterOn();
            }
        } else {
            TabListModelController tabListModelController = (TabListModelController) this.mOwner;
            if (tabListModelController.mTabListModel != null) {
                Object obj2 = tabListModelController.mFilterableTabListObserver.value;
                if (obj2 != null) {
                    ((TabListController$1) obj2).onFiltered();
                }
            }
        }
    }
}
