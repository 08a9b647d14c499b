/*
 * Builds one recorder per tracked browser interaction, all of them reporting through the same
 * RecordHistogramProxyImpl, and exposes them as public final fields for other code to drive. The
 * constructor creates every recorder, including four frame-rate monitors for tab switcher
 * animations and two more held only by lazy providers. It then registers the instance with the
 * activity callback dispatcher. From then on, each activity pause clears the pending expectations
 * of the dashboard keyboard recorder and the omnibox text entry recorder, and can end the
 * cold-activation state of the dashboard keyboard recorder; resume does nothing.
 */
package com.yandex.browser.histogram;

import com.yandex.browser.lib.histograms.scenarios.ExpectingStage;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.ads.logging.MobileAdsHistogramReporter;
import com.yandex.browser.base.perf.InteractionTracker;
import com.yandex.browser.base.perf.TraceWriter;
import com.yandex.browser.cpuusage.RecorderBundle$$ExternalSyntheticLambda0;
import com.yandex.browser.histogram.scenarios.NtpOpening;
import com.yandex.browser.lib.histograms.AnimationPerformanceMonitor;
import com.yandex.browser.lib.histograms.perfmon.StartupMonitor;
import com.yandex.browser.lib.histograms.scenarios.KeyboardShownFromDashboard;
import com.yandex.browser.lib.histograms.scenarios.KeyboardShownFromDashboard$BackgroundTracingTrigger;
import com.yandex.browser.lib.histograms.scenarios.LoadPageInNewTab;
import com.yandex.browser.lib.histograms.scenarios.TabSwitcherHidden;
import com.yandex.browser.lib.histograms.scenarios.TabSwitcherShown;
import com.yandex.browser.loader.LoadingCallback;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.browser.utils.SystemClock;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;
import com.yandex.yatagan.Optional;

public final class AbroHistograms implements ActivityPauseResumeWithNative {

    /**
     * Every field is assigned once in the constructor, and callers reach each recorder through
     * these fields rather than through methods of this class.
     */
    public final NetworkRequest omniboxTextEntry;
    public final AbroHistograms$SuggestShownRecorder suggestShown;
    public final AbroHistograms$DashboardFromPage dashboardFromPage;
    public final LoadingCallback keyboardFromPage;
    public final AbroHistograms$DashboardForNewTab dashboardForNewTab;
    public final KeyboardShownFromDashboard keyboardShownFromDashboard;
    public final AbroHistograms$KeyboardHiddenFromDashboard keyboardHiddenFromDashboard;
    public final AbroHistograms$TabListForNewTab tabListForNewTab;
    public final TabListScrollingLatency tabListScrolling;
    public final LoadPageInNewTab loadPageInNewTab;
    public final TabSwitcherShown tabSwitcherShown;
    public final TabSwitcherHidden tabSwitcherHidden;
    public final MobileAdsHistogramReporter webContentsFirstFrame;
    public final NtpOpening ntpOpening;
    public final AnimationPerformanceMonitor tabSwitcherShowAnimation;
    public final AnimationPerformanceMonitor tabSwitcherHideAnimation;
    public final AnimationPerformanceMonitor tabSwitcherFlingAnimation;
    public final AnimationPerformanceMonitor tabSwitcherScrollingAnimation;

    /**
     * Each recorder that reports samples gets the same proxy, and some also take the clock,
     * tracers, activator or startup monitor; four take no arguments. Registration with the
     * dispatcher is the last step, so both fields the pause handler reads are already set by the
     * time it can be called.
     */
    public AbroHistograms(RecordHistogramProxyImpl proxy, KeyboardShownFromDashboard$BackgroundTracingTrigger keyboardTeaser, ActivityCallbackDispatcher activityCallbackDispatcher, Activator programActivator, Optional pushService, SystemClock systemClock, InteractionTracker interactionTracker, TraceWriter traceWriter, StartupMonitor startupMonitor) {
        omniboxTextEntry = new NetworkRequest(proxy, startupMonitor);
        suggestShown = new AbroHistograms$SuggestShownRecorder(systemClock, proxy, programActivator, pushService);
        dashboardFromPage = new AbroHistograms$DashboardFromPage();
        keyboardFromPage = new LoadingCallback(proxy);
        dashboardForNewTab = new AbroHistograms$DashboardForNewTab();
        keyboardShownFromDashboard = new KeyboardShownFromDashboard(proxy, keyboardTeaser, traceWriter, startupMonitor);
        keyboardHiddenFromDashboard = new AbroHistograms$KeyboardHiddenFromDashboard();
        tabListForNewTab = new AbroHistograms$TabListForNewTab();
        tabListScrolling = new TabListScrollingLatency(proxy);
        loadPageInNewTab = new LoadPageInNewTab(proxy, interactionTracker, programActivator, traceWriter, startupMonitor);
        tabSwitcherShown = new TabSwitcherShown(proxy);
        tabSwitcherHidden = new TabSwitcherHidden(proxy);
        webContentsFirstFrame = new MobileAdsHistogramReporter(proxy, 1);
        ntpOpening = new NtpOpening(programActivator, proxy);
        // Each animation monitor takes two histogram names: one for the average frame rate and one
        // for the largest interval between frames.
        tabSwitcherShowAnimation = new AnimationPerformanceMonitor(proxy, "ABRO.TabSwitcherShowAnimation.AverageFPS", "ABRO.TabSwitcherShowAnimation.MaxFrameInterval");
        tabSwitcherHideAnimation = new AnimationPerformanceMonitor(proxy, "ABRO.TabSwitcherHideAnimation.AverageFPS", "ABRO.TabSwitcherHideAnimation.MaxFrameInterval");
        tabSwitcherFlingAnimation = new AnimationPerformanceMonitor(proxy, "ABRO.TabSwitcherFlingAnimation.AverageFPS", "ABRO.TabSwitcherFlingAnimation.MaxFrameInterval");
        tabSwitcherScrollingAnimation = new AnimationPerformanceMonitor(proxy, "ABRO.TabSwitcherScrollingAnimation.AverageFPS", "ABRO.TabSwitcherScrollingAnimation.MaxFrameInterval");
        // Unlike the four pairs above, these two recorders are not kept in fields. Only the values
        // handed to LazyProvider.lazy refer to them.
        LazyProvider.lazy(new RecorderBundle$$ExternalSyntheticLambda0(1, proxy, "ABRO.ZenRibbonTouchScroll.AverageFPS", "ABRO.ZenRibbonTouchScroll.MaxFrameInterval"));
        LazyProvider.lazy(new RecorderBundle$$ExternalSyntheticLambda0(1, proxy, "ABRO.SentryScrollAnimation.AverageFPS", "ABRO.SentryScrollAnimation.MaxFrameInterval"));
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityPauseWithNative() {
        // Both recorders are created in the constructor and never replaced, since the fields are
        // final, so the local copies refer to the same objects.
        KeyboardShownFromDashboard keyboardShownFromDashboard = this.keyboardShownFromDashboard;
        ExpectingStage mExpectingKeyboardShown = keyboardShownFromDashboard.mExpectingKeyboardShown;
        // expecting must be read before reset() below, which would discard it. If it was set,
        // the cold-activation flag becomes false, and pause never sets it back to true.
        keyboardShownFromDashboard.mIsColdActivation = keyboardShownFromDashboard.mIsColdActivation && !mExpectingKeyboardShown.expecting;
        // Worked through: flag true with a stage pending gives false; flag true with nothing
        // pending stays true; flag false stays false whatever is pending.
        mExpectingKeyboardShown.reset();
        // The omnibox recorder's two stages are cleared as well, so no expectation begun before
        // the pause is still open after it.
        NetworkRequest omniboxTextEntry = this.omniboxTextEntry;
        ((ExpectingStage) omniboxTextEntry.url).reset();
        ((ExpectingStage) omniboxTextEntry.updateCause).reset();
    }

    /**
     * Resume restores nothing: stages cleared on pause stay cleared, and a cold-activation flag
     * turned false stays false.
     */
    @Override
    public void onActivityResumeWithNative() {
    }
}
