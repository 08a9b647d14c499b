/*
 * Closes old tabs in the default tab group once the browser is ready. On activity creation it ties
 * tryCloseTabs to the tab manager's browser-ready listeners and to the tab sync start LiveData,
 * and it also calls it at once. tryCloseTabs first asks three constraint functions whether to
 * wait. If none objects, it reads the stored close method, brings it in line with a remote config
 * parameter, and closes tabs older than that method's interval, up to a configured cap. It then
 * reports the counts and notifies the tab manager.
 */
package com.yandex.browser.tabs.closeunused;

import kotlin.collections.CollectionsKt;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.sync.TabSyncObservableInternal;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.BrowserReadyListener;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabList;
import com.yandex.browser.tabs.navigation.TabMap;
import com.yandex.browser.tabs.navigation.TabNavigationController;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CloseUnusedTabsTask implements ActivityCreate {
    public final AppCompatActivity activity;
    /**
     * Three constraint functions built with this task and indexes 0 to 2; tryCloseTabs returns
     * early if any of them yields true.
     */
    public final List closeConstraints;
    /**
     * Set by tryCloseTabs once every constraint passes, before the method is read, so it becomes
     * true even when the method then closes nothing.
     */
    public boolean isDone;
    public final Lazy preferencesManager;
    public final Optional tabSyncObservable;
    public final Lazy tabManager;

    public CloseUnusedTabsTask(Lazy tabManager, Lazy preferencesManager, Optional tabSyncObservable, YandexBrowserMainActivity activity) {
        this.tabManager = tabManager;
        this.preferencesManager = preferencesManager;
        this.tabSyncObservable = tabSyncObservable;
        this.activity = activity;
        this.closeConstraints = CollectionsKt.listOf(new Function0[]{new CloseUnusedTabsConstraint(this, 0), new CloseUnusedTabsConstraint(this, 1), new CloseUnusedTabsConstraint(this, 2)});
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        BrowserReadyListener browserReadyListener = this::tryCloseTabs;
        TabManager tabManager = (TabManager) this.tabManager.get();
        tabManager.mBrowserReadyListeners.hasObserver(browserReadyListener);
        tabManager.mBrowserReadyListeners.addObserver(browserReadyListener);
        TabSyncObservableInternal tabSyncObservableInternal = (TabSyncObservableInternal) this.tabSyncObservable.value;
        if (tabSyncObservableInternal != null) {
            LiveData liveData = tabSyncObservableInternal.tabSyncStarted;
            if (liveData != null) {
                // The activity is the lifecycle owner, so the observer is dropped with the
                // activity; each started change re-runs tryCloseTabs.
                liveData.observe(this.activity, started -> tryCloseTabs());
            }
        }
        // Direct call covers the case where nothing blocks closing already at creation;
        // tryCloseTabs can therefore run several times.
        tryCloseTabs();
    }

    public final void tryCloseTabs() {
        boolean replaceYearWithNever;
        Iterable iterable = this.closeConstraints;
        // Any constraint returning true postpones closing.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (((Boolean) ((Function0) it.next()).invoke()).booleanValue()) {
                    return;
                }
            }
        }
        this.isDone = true;
        PreferenceHolder closeUnusedTabs = ((PreferencesManager) this.preferencesManager.get()).closeUnusedTabs;
        // Enum valueOf throws if the stored string matches no constant.
        CloseUnusedTabsMethod method = CloseUnusedTabsMethod.valueOf((String) closeUnusedTabs.retrieve());
        CloseUnusedTabsMethod never = CloseUnusedTabsMethod.NEVER;
        CloseUnusedTabsMethod yearAgo = CloseUnusedTabsMethod.YEAR_AGO;
        // Keep the stored method in line with the "replace_never_with_year" parameter.
        if (method == yearAgo) {
            BroMapiFeature feature = Features.CLOSE_UNUSED_TABS;
            replaceYearWithNever = !ConfigCore.getParam_gJ3kvFI(feature, "replace_never_with_year", false);
        } else {
            replaceYearWithNever = false;
        }
        if (replaceYearWithNever) {
            closeUnusedTabs.store("NEVER");
            method = never;
        } else if (method == never) {
            BroMapiFeature feature = Features.CLOSE_UNUSED_TABS;
            if (ConfigCore.getParam_gJ3kvFI(feature, "replace_never_with_year", false)) {
                closeUnusedTabs.store("YEAR_AGO");
                method = yearAgo;
            }
        }
        int ordinal = method.ordinal();
        // Methods with ordinal 0 or 5 close nothing and return before any notification is sent.
        if (ordinal == 0 || ordinal == 5) {
            return;
        }
        TabManager tabManager = (TabManager) this.tabManager.get();
        long intervalMs = method.intervalMs;
        BroMapiFeature feature = Features.CLOSE_UNUSED_TABS;
        // Defaults to 0 when unset; see the cap check in the loop for what that means.
        int maxTabsToClose = ConfigCore.getParam_kN8jCws(feature, "maximum_tabs_removal_per_close", 0);
        // Paired with notifyTabsChanged at the end; the early returns all come before this line,
        // so once it runs the closing notification follows.
        tabManager.notifyBeforeBulkClosed();
        TabNavigationController tabNavigationController = tabManager.mNavigationController;
        // Built from the active non-incognito tab before any tab is removed, then handed to
        // closeTabsFromGroup.
        SearchTabArgs fromPrevActive = SearchTabArgs.fromPrevActive(tabNavigationController.mActiveTab.getNotIncognitoValue());
        TabMap tabMap = tabNavigationController.mTabMap;
        // One timestamp is used for every tab, so all ages are measured against the same moment.
        long currentTimeMillis = System.currentTimeMillis();
        TabList tabList = (TabList) tabMap.tabListMap.get(DefaultTabGroupId.INSTANCE);
        List closedTabs = new ArrayList();
        if (tabList != null) {
            Iterator it = tabList.mTabList.iterator();
            int i = 0;
            while (it.hasNext()) {
                BaseTabController baseTabController = (BaseTabController) it.next();
                long enterTime = baseTabController.getTitle().getEnterTime();
                // Tabs without an enter time are never closed and are not counted against the cap.
                if (enterTime == 0) {
                    if (Log.isEnabled()) {
                        baseTabController.getTitle().getUrl();
                    }
                } else {
                    // The age must be strictly greater: with a 1000 ms interval, a tab entered
                    // exactly 1000 ms ago stays open.
                    if (currentTimeMillis - enterTime > intervalMs) {
                        if (Log.isEnabled()) {
                            baseTabController.getTitle().getUrl();
                        }
                        closedTabs.add(baseTabController);
                        i++;
                    }
                    // With a cap of 3 the loop stops once 3 tabs are collected; with the default 0
                    // it stops after the first tab that has an enter time, so at most one tab
                    // closes.
                    if (i >= maxTabsToClose) {
                        break;
                    }
                }
            }
        } else {
            // With no default group the close call still runs, and a closed count of 0 is
            // reported.
            closedTabs = CollectionsKt.emptyList();
        }
        // Counted before closing, so "total tabs" in the report is the size before removal.
        int tabCount = tabNavigationController.mTabModel.tabCount(DefaultTabGroupId.INSTANCE);
        tabNavigationController.closeTabsFromGroup(DefaultTabGroupId.INSTANCE, closedTabs, fromPrevActive, 6);
        HashMap map = new HashMap();
        map.put("total tabs", String.valueOf(tabCount));
        map.put("closed count", String.valueOf(closedTabs.size()));
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        // Each pass that gets this far logs one event to the "main" reporter, even when no tab was
        // closed.
        ReportManager.getReporter("main").logEvent("unused tabs closed", map);
        tabManager.notifyTabsChanged();
    }
}
