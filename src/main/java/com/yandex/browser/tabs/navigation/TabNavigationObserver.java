/*
 * Implements several unrelated tab-model reactions in one observer class. Each constructor fixes
 * classId and stores two collaborators in block and target. Every callback switches on classId and
 * acts only for the variant it serves, returning silently for the others. Variants 0 and 1 run a
 * one-shot action when the tab model becomes ready. Variant 2 writes session-restore timing, and
 * variant 4 attaches an intent-opening critical section to the first activated tab. Variant 3 logs
 * restored tabs and resets the view once the last tab closes.
 */
package com.yandex.browser.tabs.navigation;

import android.os.SystemClock;

import com.yandex.browser.YazekaApplication;
import com.yandex.browser.base.traceevents.EventInterval;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.lib.tab.LinkLibrary;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.linklibrary.ModernLinkLibrary;
import com.yandex.browser.linklibrary.ModernLinkLibraryAction;
import com.yandex.browser.navigation.RendererPrelauncherStartupController;
import com.yandex.browser.perfmon.StartEventHolder;
import com.yandex.browser.perfmon.StartPerformanceMetrics;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.navigation.restoretabs.RecentlyClosedTabsRestorerImpl;
import com.yandex.browser.tabs.navigation.restoretabs.RestoreTabInfo;
import com.yandex.browser.utils.criticalsections.OpenPageByIntentCriticalSection;

import java.util.List;

import yads.NoWhenBranch$$ExternalSyntheticLambda0;
import yads.TabCloseReason;

public final class TabNavigationObserver extends TabModelObserver {
    // Selects which of the merged observer behaviours this instance implements.
    public final int classId;
    /**
     * Not final because variant 4 overwrites it with the first tab it sees activated; the other
     * variants only cast it back to the type their constructor stored.
     */
    public Object block;
    /**
     * Holds a different type per variant, so each cast must match the classId set by the same
     * constructor.
     */
    public final Object target;

    /**
     * Variant 0 runs consumer once on the first tab-model-ready notification and then detaches
     * from tabNavigationEvents.
     */
    public TabNavigationObserver(ModernLinkLibraryAction consumer, TabNavigationEvents tabNavigationEvents) {
        super();
        this.classId = 0;
        this.block = consumer;
        this.target = tabNavigationEvents;
    }

    /**
     * Variant 1 detaches through the controller's own mTabNavigationEvents rather than a
     * separately passed events object.
     */
    public TabNavigationObserver(RendererPrelauncherStartupController rendererPrelauncherStartupController, Runnable runnable) {
        super();
        this.classId = 1;
        this.target = rendererPrelauncherStartupController;
        this.block = runnable;
    }

    @Override
    public final void onTabModelReady() {
        switch (this.classId) {
            // The action runs before unregistering, so ready notifications after the first no
            // longer reach this observer.
            case 0:
                ((ModernLinkLibraryAction) this.block).invoke();
                ((TabNavigationEvents) this.target).removeObserver(this);
                return;
            // Here unregistering happens first, so the runnable runs with this observer already
            // removed.
            case 1:
                ((RendererPrelauncherStartupController) this.target).mTabNavigationEvents.removeObserver(this);
                ((Runnable) this.block).run();
                return;
            default:
                return;
        }
    }

    /**
     * Captures the tab active at construction time; null means no tab was active yet, which is the
     * only state in which onTabActivated will attach to a tab.
     */
    public TabNavigationObserver(OpenPageByIntentCriticalSection openPageByIntentCriticalSection, ActiveTabHolder activeTabHolder) {
        super();
        this.classId = 4;
        this.target = openPageByIntentCriticalSection;
        this.block = activeTabHolder.value;
    }

    @Override
    public final void onTabActivated(BaseTabController baseTabController, SearchTabArgs searchTabArgs) {
        switch (this.classId) {
            // Trace: built with no active tab, so block is null; activating tab T that has a
            // ChromiumTab stores T and attaches the section's observer. A second activation then
            // finds block non-null and stops the section. A null tab or a tab without a
            // ChromiumTab also stops it.
            case 4:
                OpenPageByIntentCriticalSection openPageByIntentCriticalSection = (OpenPageByIntentCriticalSection) this.target;
                if (((BaseTabController) this.block) != null) {
                    openPageByIntentCriticalSection.stop();
                } else if (baseTabController == null) {
                    openPageByIntentCriticalSection.stop();
                } else {
                    this.block = baseTabController;
                    ChromiumTab chromiumTab = baseTabController.getChromiumTab();
                    if (chromiumTab == null) {
                        openPageByIntentCriticalSection.stop();
                        return;
                    }
                    chromiumTab.addObserver(openPageByIntentCriticalSection.mChromiumTabObserver);
                    openPageByIntentCriticalSection.mChromiumTab = chromiumTab;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Only linkLibrary and the restorer are kept; restore logging goes through the static
     * XmlStartupInfoParser.logRestore.
     */
    public TabNavigationObserver(LinkLibrary linkLibrary, RecentlyClosedTabsRestorerImpl recentlyClosedTabsRestorerImpl, XmlStartupInfoParser xmlStartupInfoParser) {
        super();
        this.classId = 3;
        this.block = linkLibrary;
        this.target = recentlyClosedTabsRestorerImpl;
    }

    @Override
    public final void onTabRestored(RestoreTabInfo restoreTabInfo) {
        switch (this.classId) {
            case 3:
                LinkLibrary linkLibrary = (LinkLibrary) this.block;
                RestoreTabInfo.Data data = restoreTabInfo.tabData;
                int tabsCount = restoreTabInfo.tabsCount;
                // A single restored tab is logged with its index, the total count and its URL,
                // with the word "incognito" in place of the URL for incognito tabs.
                if (data instanceof RestoreTabInfo.Data.SingleTabData) {
                    RestoreTabInfo.Data.SingleTabData singleTabData = (RestoreTabInfo.Data.SingleTabData) data;
                    int tabIndex = singleTabData.tabIndex;
                    TabController tabController = singleTabData.tab;
                    if (tabController.getGroupId().isIncognito()) {
                        XmlStartupInfoParser.logRestore(tabIndex, tabsCount, "incognito", restoreTabInfo.source);
                    } else {
                        XmlStartupInfoParser.logRestore(tabIndex, tabsCount, tabController.getUrl(), restoreTabInfo.source);
                    }
                } else if (!(data instanceof RestoreTabInfo.Data.FolderData) && !(data instanceof RestoreTabInfo.Data.FolderUngroupData)) {
                    NoWhenBranch$$ExternalSyntheticLambda0.m();
                    return;
                }
                ((ModernLinkLibrary) linkLibrary).goBack();
                return;
            default:
                return;
        }
    }

    /**
     * The runnable is wrapped in a StartEventHolder; onSessionRestored later reads an interval
     * from its mContent and a Runnable from its mContentType.
     */
    public TabNavigationObserver(StartPerformanceMetrics startPerformanceMetrics, Runnable popupWindowLambda) {
        super();
        this.classId = 2;
        this.target = startPerformanceMetrics;
        this.block = new StartEventHolder(popupWindowLambda);
    }

    @Override
    public final void onSessionRestored(List list) {
        switch (this.classId) {
            case 2:
                StartEventHolder httpFormData = (StartEventHolder) this.block;
                // The timestamp is taken before the runnable runs, so the interval's end excludes
                // the runnable's own work.
                EventTimestamp currentEventTimestamp = new EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime());
                // An interval already present is kept; only a missing one is built from process
                // start to now.
                if (((EventInterval) httpFormData.mContent) == null) {
                    EventTimestamp processStartTimestamp = YazekaApplication.getProcessStartTimestamp();
                    httpFormData.mContent = new EventInterval(processStartTimestamp, currentEventTimestamp);
                }
                ((Runnable) httpFormData.mContentType).run();
                // Read again after the runnable, and the metric is written only when an interval
                // is present at this point.
                EventInterval eventInterval = (EventInterval) httpFormData.mContent;
                if (eventInterval != null) {
                    ((StartPerformanceMetrics) this.target).mEventWriter.writeEvent(eventInterval, "ABRO.SessionsRestoredFromNothing.Time");
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTabClosed(BaseTabController baseTabController, TabCloseReason tabCloseReason) {
        switch (this.classId) {
            // When a close leaves the tab model with zero tabs, the view state returns to its
            // initial state and the tab switcher is tracked.
            case 3:
                TabManager tabManager = ((RecentlyClosedTabsRestorerImpl) this.target).tabManager;
                if (tabManager.mTabModel.tabCount() == 0) {
                    tabManager.mViewStateController.returnToInitialState();
                    tabManager.trackTabSwitcher();
                }
                return;
            default:
                return;
        }
    }
}
