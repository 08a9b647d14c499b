/*
 * Opens the tab list from a phone panel button, taking one of two paths depending on whether the
 * activator is currently active. In the active case it records "sentry" as the opening source on
 * the tabs reporter and closes the activation without a result. Otherwise it primes the
 * tab-switcher-shown histogram state with the click time and expectation flags, records "inactive
 * omni" as the source, and starts the tab manager flow. Most dependencies are held as providers or
 * lazies and are resolved only inside openTabList.
 */
package com.yandex.browser.sentry.panels.buttons.phone;

import android.os.SystemClock;

import com.yandex.browser.activator.ActivationResultController;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.lib.histograms.scenarios.TabSwitcherShown;
import com.yandex.browser.linklibrary.ModernLinkLibrary;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.reporter.TabsManagerReporter;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter;

import javax.inject.Provider;

public final class TabSwitcherOpener {
    /** The screen a tab-list intent asks to open. */
    public enum Action {
        SHOW_TAB_LIST,
        SHOW_LIBRARY,
        SHOW_HISTORY,
        SHOW_HISTORY_OF_SEARCHES
    }

    public final Provider<Activator> activator;
    public final Lazy abroHistograms;
    public final Lazy resultController;
    public final Provider<ModernLinkLibrary> linkLibrary;
    public final TabManager tabManager;
    public final Lazy reporter;
    public final TabModelAdapter tabModel;
    public final TabModelObservableAdapter tabModelObservable;

    public TabSwitcherOpener(final Provider<Activator> activator, final Lazy reporter, final Lazy resultController, final Provider<ModernLinkLibrary> linkLibrary, final TabModelAdapter tabModel, final TabModelObservableAdapter tabModelObservable, final Lazy abroHistograms, final TabManager tabManager) {
        this.activator = activator;
        this.reporter = reporter;
        this.resultController = resultController;
        this.linkLibrary = linkLibrary;
        this.tabModel = tabModel;
        this.tabModelObservable = tabModelObservable;
        this.abroHistograms = abroHistograms;
        this.tabManager = tabManager;
    }

    /**
     * The activator is read on every call, so the branch always follows its state at the moment of
     * the click.
     */
    public final void openTabList() {
        if (((Activator) this.activator.get()).isActive()) {
            ((TabsManagerReporter) this.reporter.get()).mTabsManagerOpenedSource = "sentry";
            ((ActivationResultController) this.resultController.get()).closeWithoutResult(16);
        } else {
            SystemClock.uptimeMillis();
            final TabSwitcherShown tabSwitcherShownHistograms = ((AbroHistograms) this.abroHistograms.get()).tabSwitcherShown;
            // The click time uses the uptime clock, so it is unaffected by wall-clock changes and
            // can be compared with other uptime readings.
            tabSwitcherShownHistograms.mButtonClickTimestampMillis = SystemClock.uptimeMillis();
            // The flags are set before startFlow is called, so any code the flow triggers sees the
            // expectations for this click rather than those of an earlier one.
            tabSwitcherShownHistograms.mExpectingAnimationStarted = true;
            tabSwitcherShownHistograms.mExpectingAnimationFinished = false;
            tabSwitcherShownHistograms.mExpectingTabSwitcherShown = true;
            tabSwitcherShownHistograms.mIsAnimationFinished = false;
            ((TabsManagerReporter) this.reporter.get()).mTabsManagerOpenedSource = "inactive omni";
            this.tabManager.startFlow(true);
        }
    }
}
