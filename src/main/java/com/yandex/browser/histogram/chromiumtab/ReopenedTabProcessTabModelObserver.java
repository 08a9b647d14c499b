/*
 * Observes tab-model events for ReopenedTabProcessHistogram, with classId choosing which event it
 * acts on. The instance with classId 0 waits for session restore. It then collects every restored
 * tab id as both an initial background tab and a once-visible tab. Next it registers a second
 * instance with classId 1 and reports the currently active tab. That second instance forwards each
 * later tab activation to the histogram.
 */
package com.yandex.browser.histogram.chromiumtab;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.navigation.TabModelObserver;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ReopenedTabProcessTabModelObserver extends TabModelObserver {
    // Selects the behaviour: 0 handles session restore, 1 handles tab activation.
    public final int classId;
    public final ReopenedTabProcessHistogram histogram;

    public ReopenedTabProcessTabModelObserver(ReopenedTabProcessHistogram histogram, int i) {
        this.classId = i;
        this.histogram = histogram;
    }

    @Override // com.yandex.browser.tabs.navigation.TabModelObserver
    public void onBeforeTabActivated(BaseTabController baseTabController, SearchTabArgs searchTabArgs) {
        // Observers created with any other classId ignore activation events.
        switch (this.classId) {
            case 1:
                this.histogram.onTabActivation(baseTabController);
                return;
            default:
                return;
        }
    }

    @Override // com.yandex.browser.tabs.navigation.TabModelObserver
    public void onSessionRestored(List list) {
        switch (this.classId) {
            case 0:
                ReopenedTabProcessHistogram reopenedTabProcessHistogram = this.histogram;
                // Ids of all tabs present at restore go into the background set, which is then
                // copied into the once-visible set.
                Set set = reopenedTabProcessHistogram.mInitialBackgroundTabs;
                Iterator it = reopenedTabProcessHistogram.mTabModel.allTabs().iterator();
                while (it.hasNext()) {
                    set.add(((TabController) it.next()).getTabId());
                }
                reopenedTabProcessHistogram.mOnceVisibleTabs.addAll(set);
                // The activation observer is created here, after both sets are filled, so the
                // activations it forwards are judged against the restored tabs.
                ReopenedTabProcessTabModelObserver reopenedTabProcessTabModelObserver = new ReopenedTabProcessTabModelObserver(this.histogram, 1);
                reopenedTabProcessHistogram.mTabNavigationEvents.addObserver(reopenedTabProcessTabModelObserver, true);
                // The tab already active at restore is reported directly, because it was activated
                // before the new observer existed.
                reopenedTabProcessHistogram.onTabActivation(reopenedTabProcessHistogram.mActiveTabHolder.value);
                return;
            default:
                return;
        }
    }
}
