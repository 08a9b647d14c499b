/*
 * Gathers the data for an "ad hide counter promo" analytics event and sends it from tryReport.
 * Observers for navigation, blocked-count changes, activation and the optional tab switcher are
 * registered in the constructor. onActiveTabChanged keeps mActiveTabObserver attached to the
 * current ChromiumTab, stores that tab's URL as pending and schedules mFrameCallback on the
 * Choreographer. tryReport reads only the "shown" fields and sends an event only when all of them
 * are set and the URL was not already reported on hide.
 */
package com.yandex.browser.subresource;

import android.view.Choreographer;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.linklibrary.TabSwitcherObserver;
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.TabNavigationObserver;
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import flex.engine.section.PostUpdateFrameCallback;

import java.util.Objects;

public final class AdHideWithAntishockCounterReportHelper {

    public final BlockedAdCountHolder mBlockedAdCountHolder;

    /**
     * The mShown* fields and mShownTabController are the values tryReport reports; the mPending*
     * fields hold values for the active tab that may not yet be shown.
     */
    public String mShownUrl;
    public String mPendingUrl;
    public int mShownCount;
    public String mShownTabCounterType;
    public String mPendingTabCounterType;
    public boolean mTabListShown;
    public BaseTabController mShownTabController;
    public boolean mSentryShown;

    /**
     * Choreographer.getInstance returns the choreographer of the calling thread, so the
     * constructor must run on a thread with a Looper.
     */
    public final Choreographer mChoreographer;
    public final ActiveTabHolder mActiveTabHolder;

    public ChromiumTab mActiveTab;
    public final AdHideWithAntishockCounterReportHelper$TabObserver mActiveTabObserver;
    public final FabPopupLayout mReporter;
    public final PostUpdateFrameCallback mFrameCallback;

    public AdHideWithAntishockCounterReportHelper(TabNavigationEvents navigationEvents,
                                                  ActiveTabHolder tabHolder,
                                                  BlockedAdCountHolder blockedAdCountHolder,
                                                  FabPopupLayout reporter,
                                                  Activator activator,
                                                  Optional tabSwitcherActivationDispatcher) {
        mChoreographer = Choreographer.getInstance();
        mActiveTabObserver = new AdHideWithAntishockCounterReportHelper$TabObserver(this);
        mFrameCallback = new PostUpdateFrameCallback(this,6);
        mActiveTabHolder = tabHolder;
        mBlockedAdCountHolder = blockedAdCountHolder;
        mReporter = reporter;
        // These observer instances are not stored, so this class never unregisters them.
        navigationEvents.addObserver(new TabNavigationObserver(this, 1), true);
        blockedAdCountHolder.mListeners.addObserver(new CountChangeListener(this,1));
        activator.addActivationListener(new ActivationListenerAdapter(this,14));
        TabSwitcherActivationDispatcher tabSwitcherActivationDispatcher_ = (TabSwitcherActivationDispatcher) tabSwitcherActivationDispatcher.value;
        // The Optional may be empty; without a dispatcher, no tab-switcher observer is added.
        if (tabSwitcherActivationDispatcher_!=null) {
            tabSwitcherActivationDispatcher_.addObserver(new TabSwitcherObserver(this, 2 ));
        }
        mSentryShown = activator.isActive();
        // Handles the tab that is already active, which attaches the observer and fills
        // mPendingUrl before any event arrives.
        onActiveTabChanged(mActiveTabHolder.value);
    }

    public final void onActiveTabChanged(BaseTabController tab) {
        if (mActiveTab != null) {
            mActiveTab.removeObserver(mActiveTabObserver);
        }
        // A tab that has no ChromiumTab is treated like having no tab at all.
        mActiveTab = tab == null ? null : tab.getChromiumTab();
        if (mActiveTab != null) {
            mActiveTab.addObserver(mActiveTabObserver);
        }
        // Taken from the ChromiumTab's URL spec, or null when there is no ChromiumTab.
        mPendingUrl = mActiveTab == null ? null : mActiveTab.getUrl().getSpec();
        postUpdateCallback();
    }

    public final void postUpdateCallback() {
        // Removing first leaves at most one pending frame callback, so several calls within one
        // frame lead to a single run.
        mChoreographer.removeFrameCallback(mFrameCallback);
        mChoreographer.postFrameCallback(mFrameCallback);
    }

    /**
     * Returns the URL it reported, or null when nothing was sent because the counter type or URL
     * is null, the count is 0, there is no shown tab, or the URL matches the tab's
     * urlReportedOnHide.
     */
    public final String tryReport() {
        if (mShownTabCounterType != null && mShownUrl != null && mShownCount != 0) {
            BaseTabController tab = mShownTabController;
            if (tab == null) {
                return null;
            }
            // Per-tab user data keyed by class; a missing entry means nothing was reported on hide
            // for this tab.
            AdHideWithAntishockCounterReportHelper$TabCounterReportInfo reportInfo = (AdHideWithAntishockCounterReportHelper$TabCounterReportInfo) tab.mUserDataMap.get(AdHideWithAntishockCounterReportHelper$TabCounterReportInfo.class);
            String urlReportedOnHide = reportInfo == null ? null : reportInfo.urlReportedOnHide;
            // Skip URLs that were already reported when the counter was hidden.
            if (Objects.equals(urlReportedOnHide, mShownUrl)) {
                return null;
            }
            FabPopupLayout reporter = mReporter;
            boolean incognito = mShownTabController.isIncognito();
            String str = "incognito";
            // For an incognito tab only the literal "incognito" is sent in place of the URL.
            String url = incognito ? str: mShownUrl;
            String tabCounterType = mShownTabCounterType;
            int count = mShownCount;

            // Throws a NullPointerException if mReporter is null.
            reporter.getClass();
            ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            // The event is built on the reporter registered under "main".
            AbstractReporter reportReporter = ReportManager.getReporter("main");
            ReportEventBuilder reportEventBuilder = new ReportEventBuilder(reportReporter,"ad hide counter promo");
            reportEventBuilder.addParameter("url", url);
            // For example, a count of 5 and the type "hard" send counter=5 and "counter
            // type"="hard" together with the url parameter.
            reportEventBuilder.addParameter(count,"counter");
            reportEventBuilder.addParameter("counter type",tabCounterType);
            reportEventBuilder.send();
            // Returns the real mShownUrl even when "incognito" was sent.
            return mShownUrl;
        }
        return null;
    }
}
