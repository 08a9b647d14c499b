/*
 * Queues tab loads requested by intents and runs them once the browser process is ready.
 * handleIntent rejects intents that cannot carry a load, debounces widget taps, opens the
 * page-by-intent critical section, and wraps each loadable intent in a
 * TabLoadHandler$DelayedIntentLoader for enqueue. startDelayedLoads drains the queue into the
 * TabManager or, when the browser is not ready, registers a single loading listener and leaves the
 * queue as it is. The pending tab count rises on enqueue and falls as each loader starts.
 * mPendingLoadsRemoveMode and mProcessingLoadUriParams are set only while the queue drains, so an
 * enqueue during the drain can be reported.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.report.MainReporter;

import android.content.Intent;


import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.histogram.intentstart.IntentStartHistograms;
import com.yandex.browser.histogram.intentstart.IntentStartHistogramsWrapper;
import com.yandex.browser.incognito.IncognitoGuardImpl;
import com.yandex.browser.lib.tab.TabCountProvider;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.preconnect.DnsPrefetcher;
import com.yandex.browser.preconnect.PreconnectUrlManagerWrapper;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.criticalsections.OpenPageByIntentCriticalSection;
import com.yandex.feedsdk.di.DoubleCheckProvider;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class TabLoadHandler {

    public final DoubleCheckProvider mCriticalSection;
    public final BrowserLoadingController mBrowserLoadingController;
    public final IntentStartHistograms mIntentStartHistograms;
    public final PreconnectUrlManagerWrapper mPreconnectUrlManagerWrapper;
    public final DnsPrefetcher mDnsPrefetcher;
    public final ActiveTabGroupId mActiveTabGroupId;

    public final TabCountProvider mTabCountProvider;
    public final AtLeastOneLoadIntentHandledCallbacks mLoadIntentObservers;
    public final TabLoadHandlerFakeLoadObservers mObservers;
    public final IncognitoGuardImpl mIncognitoGuard;

    public final ActivityHandler mHandler;
    public final TabManager mTabManager;
    public final DoubleCheckProvider mLoadUriParamsBuilder;
    public final DoubleCheckProvider mLogger;
    /**
     * Copy-on-write, so the drain loop iterates a snapshot and loaders added during it are not
     * visited in that pass.
     */
    public final CopyOnWriteArrayList mPendingLoads = new CopyOnWriteArrayList();
    /**
     * Created at most once; a non-null value means a listener is already registered with the
     * loading controller.
     */
    public TabLoadHandler$BrowserLoadingListener mBrowserLoadingListener;
    /**
     * Parameters of the loader currently being started; non-null only inside startDelayedLoads,
     * for the concurrent-enqueue report.
     */
    public LoadUriParams mProcessingLoadUriParams;

    public boolean mPendingLoadsRemoveMode;
    /**
     * Wall-clock time of the last widget intent; it starts at 0, so the first widget intent is
     * never debounced.
     */
    public long mTimeOfPreviousIntentFromWidgetTablo;

    public TabLoadHandler(TabManager tabManager, ActivityHandlerImpl activityHandler,
            DoubleCheckProvider loadUriParamsBuilder, DoubleCheckProvider logger,
            DoubleCheckProvider criticalSection, BrowserLoadingController browserLoadingController,
            IntentStartHistogramsWrapper intentStartHistogramsWrapper, PreconnectUrlManagerWrapper preconnectUrlManagerWrapper,
            DnsPrefetcher dnsPrefetcher, ActiveTabGroupController activeTabGroupId, TabCountProvider tabCountProvider,
            AtLeastOneLoadIntentHandledCallbacks loadIntentObservers, TabLoadHandlerFakeLoadObservers observers,
            IncognitoGuardImpl incognitoGuard) {
        this.mTabManager = tabManager;
        this.mHandler = activityHandler;
        this.mLoadUriParamsBuilder = loadUriParamsBuilder;
        this.mLogger = logger;
        this.mCriticalSection = criticalSection;
        this.mBrowserLoadingController = browserLoadingController;
        this.mIntentStartHistograms = intentStartHistogramsWrapper;
        this.mPreconnectUrlManagerWrapper = preconnectUrlManagerWrapper;
        this.mDnsPrefetcher = dnsPrefetcher;
        this.mActiveTabGroupId = activeTabGroupId;
        this.mTabCountProvider = tabCountProvider;
        this.mLoadIntentObservers = loadIntentObservers;
        this.mObservers = observers;
        this.mIncognitoGuard = incognitoGuard;
    }

    public static boolean isMaybeTabLoadingIntent(Storage storage) {
        return LoadUriParamsFromIntentBuilder.isIntentPossibleToContainLoadInfo(storage);
    }

    public final void enqueue(TabLoadHandler$DelayedLoader delayedUriParamsLoader) {
        // An enqueue during a drain is logged with a stack trace but still added. A target whose
        // group is incognito (the active group is used when the params name none) is reported as
        // "incognito" instead of its URL.
        if (this.mPendingLoadsRemoveMode) {
            LoadUriParams currentPendingLoad = this.mProcessingLoadUriParams;
            LoadUriParams newPendingLoad = delayedUriParamsLoader.getLoadUriParams();
            TabGroupId activeTabGroupId = mActiveTabGroupId.getValue();
            String currentTarget = currentPendingLoad == null ? "null" : (currentPendingLoad.mTabGroupId != null ? currentPendingLoad.mTabGroupId : activeTabGroupId).isIncognito() ? "incognito" : currentPendingLoad.mTarget.toString();
            String newTarget = newPendingLoad == null ? "null" : (newPendingLoad.mTabGroupId != null ? newPendingLoad.mTabGroupId : activeTabGroupId).isIncognito() ? "incognito" : newPendingLoad.mTarget.toString();
            MainReporter.logError("Concurrent modification of pending loads", "Processing url=" + currentTarget + ", enqueued url=" + newTarget, new Throwable());
        }
        // The count goes up before the add and is decremented once per loader in
        // startDelayedLoads, keeping it equal to the loaders waiting in the queue.
        this.mTabCountProvider.incrementPendingTabCount();
        this.mPendingLoads.add(delayedUriParamsLoader);
        // Every fake-load observer hears about the new loader immediately, before any real load
        // takes place.
        Iterator iterator = this.mObservers.mFakeUrlLoadedObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator iterator3 = (ObserverList$ObserverListIterator) iterator;
            if (iterator3.hasNext()) {
                delayedUriParamsLoader.notifyFakeLoadObserver((TabLoadHandlerFakeLoadObservers$Observer) iterator3.next());
            } else {
                return;
            }
        }
    }

    public final boolean handleIntent(Storage intentWrapper) {
        boolean wrapperCarriesLoad = LoadUriParamsFromIntentBuilder.isIntentPossibleToContainLoadInfo(intentWrapper);
        Intent intent = (Intent) intentWrapper.mPreferences;
        // Intents that cannot carry a load are rejected before any state, including the widget
        // timestamp, is touched.
        if (!wrapperCarriesLoad) return false;
        if (intentWrapper.getBooleanExtra("widget open url")) {
            // Debounce: the timestamp updates even for dropped intents, so taps at 10000, 10600
            // and 11500 ms drop both later taps, each under 1000 ms after the one before. A
            // dropped intent still returns true, so the caller treats it as consumed, and no
            // critical section is opened.
            long now = System.currentTimeMillis();
            long delta = now - this.mTimeOfPreviousIntentFromWidgetTablo;
            this.mTimeOfPreviousIntentFromWidgetTablo = now;
            if (delta < 1000L) return true; // Accept, but ignore
        }

        ((OpenPageByIntentCriticalSection) this.mCriticalSection.get()).start();
        // For VIEW intents, the DNS lookup starts in the background regardless of browser
        // readiness, ahead of queueing the load.
        boolean isViewIntent = DaggerKt.isViewIntent(intent);
        DoubleCheckProvider loadUriParamsFromIntentBuilderSeriousInjector = this.mLoadUriParamsBuilder;
        if (isViewIntent) {
            LoadUriParams loadUriParams = ((LoadUriParamsFromIntentBuilder) loadUriParamsFromIntentBuilderSeriousInjector.get()).buildFrom(intentWrapper);
            if (loadUriParams != null) {
                String url = loadUriParams.mTarget.toString();
                this.mDnsPrefetcher.prefetchDnsForUrlInBackground(url);
            }
        }

        boolean startedLoad;
        // With the browser ready, params are built now and the queue is drained at once; a null
        // build means the intent is not handled. Otherwise the loader is queued with null params
        // and builds them when it runs.
        if (this.mBrowserLoadingController.isBrowserProcessReady()) {
            LoadUriParams loadUriParams = ((LoadUriParamsFromIntentBuilder) loadUriParamsFromIntentBuilderSeriousInjector.get()).buildFrom(intentWrapper);
            if (loadUriParams != null) {
                enqueue(new TabLoadHandler$DelayedIntentLoader(this, loadUriParams, intentWrapper));
                startDelayedLoads();
                startedLoad = true;
            } else {
                startedLoad = false;
            }
        } else if (LoadUriParamsFromIntentBuilder.isIntentPossibleToContainLoadInfo(intentWrapper)) {
            enqueue(new TabLoadHandler$DelayedIntentLoader(this, null, intentWrapper));
            startedLoad = true;
        } else {
            startedLoad = false;
        }

        // The first handled load runs every at-least-one callback once and clears the list;
        // mHandled keeps later loads from running them again.
        if (startedLoad) {
            AtLeastOneLoadIntentHandledCallbacks observers = this.mLoadIntentObservers;
            SingleIteratorObserverList callbackList = observers.mCallbacks;
            if (!observers.mHandled) {
                observers.mHandled = true;
                Iterator listIter = callbackList.iterator();
                while (((ObserverList$ObserverListIterator) listIter).hasNext()) {
                    ((Runnable) ((ObserverList$ObserverListIterator) listIter).next()).run();
                }
                callbackList.clear();
            }
            mIntentStartHistograms.onLoadUriIntentConsumed(intent);
            return startedLoad;
        } else {
            ((OpenPageByIntentCriticalSection) this.mCriticalSection.get()).stop();
            return startedLoad;
        }
    }

    public final void maybeForceTabGroup(LoadUriParams loadUriParams) {
        // Params without a group keep it null. An incognito group is replaced by the active group
        // when incognito is unsupported, mutating the params in place.
        if (loadUriParams.mTabGroupId == null) return;
        boolean isIncognitoGroup = loadUriParams.mTabGroupId.isIncognito();
        IncognitoGuardImpl incognitoGuard = this.mIncognitoGuard;
        if (!incognitoGuard.isIncognitoSupported() && isIncognitoGroup) {
            loadUriParams.mTabGroupId = mActiveTabGroupId.getValue();
            return;
        }
        incognitoGuard.isIncognitoSupported();
    }

    public final void startDelayedLoads() {
        // Not ready: keep the queue and register one listener; repeated calls find the listener
        // set and add no more.
        if (!this.mBrowserLoadingController.isBrowserProcessReady()) {
            if (this.mBrowserLoadingListener == null) {
                TabLoadHandler$BrowserLoadingListener mainRoot0 = new TabLoadHandler$BrowserLoadingListener(this);
                this.mBrowserLoadingListener = mainRoot0;
                this.mBrowserLoadingController.addLoadingListener(mainRoot0);
            }
            return;
        }
        // Remove mode marks the drain, so that enqueue can report additions made while it runs.
        this.mPendingLoadsRemoveMode = true;
        Iterator iterator = this.mPendingLoads.iterator();
        while (iterator.hasNext()) {
            TabLoadHandler$DelayedLoader delayedUriParamsLoader = (TabLoadHandler$DelayedLoader) iterator.next();
            // For a loader with no stored params this builds a fresh set, and loadRealTab builds
            // another when it calls getLoadUriParams.
            this.mProcessingLoadUriParams = delayedUriParamsLoader.getLoadUriParams();
            this.mTabCountProvider.decrementPendingTabCount();
            delayedUriParamsLoader.loadRealTab(this.mTabManager);
        }
        this.mPendingLoads.clear();
        // Reset after the loop so later enqueues are not reported as concurrent.
        this.mProcessingLoadUriParams = null;
        this.mPendingLoadsRemoveMode = false;
    }
}
