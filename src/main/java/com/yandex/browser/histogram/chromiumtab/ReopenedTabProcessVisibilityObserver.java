/*
 * Serves two roles on a Chromium tab through classId. Mode 0 turns shown and hidden events of the
 * histogram's active tab into onActiveTabShown calls and flag resets. Mode 1 records crashes of
 * tabs that are not the active one. onTabActivation attaches one instance of each mode to the
 * activated tab, so each instance ignores the callbacks of the other mode.
 */
package com.yandex.browser.histogram.chromiumtab;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;

import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;

public final class ReopenedTabProcessVisibilityObserver extends EmptyTabObserver {
    // Selects the behaviour: 0 tracks visibility, 1 tracks process death.
    public final int classId;
    public final ReopenedTabProcessHistogram histogram;

    public ReopenedTabProcessVisibilityObserver(ReopenedTabProcessHistogram histogram, int i) {
        this.classId = i;
        this.histogram = histogram;
    }

    @Override // org.chromium.chrome.browser.tab.EmptyTabObserver, org.chromium.chrome.browser.tab.TabObserver
    public void onCrash(Tab tab) {
        switch (this.classId) {
            case 1:
                ReopenedTabProcessHistogram reopenedTabProcessHistogram = this.histogram;
                BaseTabController baseTabController = reopenedTabProcessHistogram.mActiveTabHolder.value;
                // The active tab is read from the holder, not from mActiveChromiumTab. A crash
                // while no tab is active, or of any other tab, counts as a background death.
                if (baseTabController == null || baseTabController.getChromiumTab() != tab) {
                    reopenedTabProcessHistogram.mBackgroundTabsThatDied.add(tab);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // org.chromium.chrome.browser.tab.EmptyTabObserver, org.chromium.chrome.browser.tab.TabObserver
    public void onHidden(ChromiumTab chromiumTab, int i) {
        switch (this.classId) {
            case 0:
                ReopenedTabProcessHistogram reopenedTabProcessHistogram = this.histogram;
                // Clearing the flag lets the next onShown of the same tab report again.
                if (chromiumTab == reopenedTabProcessHistogram.mActiveChromiumTab) {
                    reopenedTabProcessHistogram.mActiveTabShown = false;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // org.chromium.chrome.browser.tab.EmptyTabObserver, org.chromium.chrome.browser.tab.TabObserver
    public void onShown(Tab tab) {
        switch (this.classId) {
            case 0:
                ReopenedTabProcessHistogram reopenedTabProcessHistogram = this.histogram;
                // Events from any tab other than the current active Chromium tab are ignored.
                if (tab == reopenedTabProcessHistogram.mActiveChromiumTab) {
                    reopenedTabProcessHistogram.onActiveTabShown();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
