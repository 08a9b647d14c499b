/*
 * Receives activity lifecycle callbacks from the browser loader and forwards most of them to the
 * strict lifecycle dispatcher, which has a plain variant and a WithNative variant for each phase.
 * Around that forwarding it records startup timestamps, writes a search-engine preference once the
 * browser process starts, wires tab manager delegates when native code loads, and filters new
 * intents before they reach the intent handler. Three mutable fields carry state between calls:
 * mCreated guards teardown of the pre-draw listener, mFakeActivityNewIntent holds an intent that
 * onNewIntent consumes once on a match, and mActivityLoader holds the loader reference.
 */
package com.yandex.browser;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.alice.DialogInfoProvider;
import com.yandex.browser.activity.MainActivityStrictLifecycleDispatcherWithNative;
import com.yandex.browser.appcommons.coldstart.ColdStartInfo;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Features;
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent;
import com.yandex.browser.helpers.HotLoadDurationLoggingController;
import com.yandex.browser.helpers.LoadDurationLoggingController;
import com.yandex.browser.helpers.StartTimeMetricaLogger$Event;
import com.yandex.browser.histogram.intentstart.IntentStartHistograms;
import com.yandex.browser.histogram.intentstart.IntentStartHistogramsWrapper;
import com.yandex.browser.lib.histograms.ObjectLifeDurationMonitor;
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher;
import com.yandex.browser.loader.ActivityBrowserLoader;
import com.yandex.browser.loader.ActivityBrowserLoader$Callbacks;
import com.yandex.browser.loader.ReinstallBrowserDialog;
import com.yandex.browser.navigation.intenthandler.IntentHandler;
import com.yandex.browser.report.SyncReporter;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.tabs.AtLeastOneLoadIntentHandledCallbacks;
import com.yandex.browser.tabs.TabLoadHandler;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.TabManager$1;
import com.yandex.browser.tabs.navigation.TabNavigationController;
import com.yandex.browser.ui.rootlayout.WindowHelper;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.HashMap;
import java.util.Locale;

import org.chromium.base.Log;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.SearchEnginesManager;
import org.chromium.components.prefs.PrefService;
import org.chromium.ui.base.IntentRequestTrackerImpl;

import ru.yandex.searchplugin.dialog.AliceActivity$1;

/**
 * Each handle method implements one loader callback and usually makes one matching dispatcher
 * call. The exceptions add timing, preference or wiring steps, and handleNewIntent does nothing.
 */
public final class YandexBrowserMainActivityController implements ActivityBrowserLoader$Callbacks {

    public final YandexBrowserMainActivityController$FakeActivityOnNewIntentOnNewIntentListener mOnNewIntentListener;
    /**
     * Built in the constructor with this and the constant 4. handleDestroy removes this same
     * instance from the decor's view tree observer.
     */
    public final AliceActivity$1 mOnPreDrawListener;
    public final BaseBrowserActivity mMainActivity;
    public final IntentRequestTrackerImpl mIntentRequestTracker;
    public final FrameDrawTimeDispatcher mFrameDrawTimeDispatcher;
    public final LoadDurationLoggingController mLoadDurationLoggingController;
    public final IntentStartHistograms mIntentStartHistograms;
    public final HotLoadDurationLoggingController mHotLoadDurationLoggingController;
    public final ObjectLifeDurationMonitor mObjectLifeDurationMonitor;
    public final DialogInfoProvider mRootLayoutController;
    /**
     * The constructor only stores these Lazy holders. The methods below call get() at the point
     * where they need the object.
     */
    public final Lazy mIntentHandler;
    public final Lazy mFakeActivityIntentDispatcher;
    public final Lazy mTabLoadHandler;
    public final Lazy mColdStartStateHolder;
    public final Lazy mTabManager;
    public final Lazy mSearchEnginesManager;
    public final Lazy mOrientationController;
    public final Lazy mAbstractBackDispatcher;
    public final Lazy mMenuController;
    public final Lazy mSyncReporter;
    public final Lazy mApplicationSizeLogger;
    public final Lazy mBrowserTabModel;
    public final Lazy mYandexChromeActivityAdapter;
    public final Lazy mBrowserLoadingController;
    public final DoubleCheckProvider mPackageUtils;
    public final Lazy mRenderView;
    public final WindowHelper mWindowHelper;
    public final Lazy mPrefService;
    public final Lazy mBrowserNetworkChangeNotifier;
    public final Optional mScopeTypeProvider;
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
    public final Lazy mTabPageFacade;
    public final Optional mNtpInputFieldControllerLazy;
    public final MainActivityStrictLifecycleDispatcherWithNative mLifecycleDispatcherWithNative;
    public final Optional mRecentsUrlSharingController;
    public final DoubleCheckProvider mDeferredAfterStartupTasks;
    public final AtLeastOneLoadIntentHandledCallbacks mLoadIntentObservers;
    public final Optional mMobileVelocityIndexReporter;
    public final ColdStartInfo mColdStartInfo;
    public final Optional mYandexMapsSkippedIntentReportController;
    public final DaggerWarmedUpYandexBrowserMainActivityComponent mWarmedUpComponent;
    /**
     * Uptime in milliseconds, taken when the controller is constructed. onStartActivityForResult
     * passes it to the assist histogram.
     */
    public final long mStartTime = SystemClock.uptimeMillis();
    /**
     * When false, handleDestroy returns at once. After one teardown the flag is cleared, so a
     * second destroy call does nothing.
     */
    public boolean mCreated;
    public ActivityBrowserLoader mActivityLoader;
    /**
     * A pending intent that onNewIntent compares with each incoming intent. It is cleared only
     * when an incoming intent filter-matches it.
     */
    public Intent mFakeActivityNewIntent;
    public final YandexBrowserMainActivityController$HMSFragmentLifecycleCallbacks mHmsFragmentLifecycleCallbacks;

    /**
     * Stores every injected dependency and builds the three listener objects; the lazy parameter
     * becomes mNtpInputFieldControllerLazy. mCreated, mActivityLoader and mFakeActivityNewIntent
     * keep their defaults of false and null.
     */
    public YandexBrowserMainActivityController(YandexBrowserMainActivity mainActivity, IntentRequestTrackerImpl intentRequestTracker, FrameDrawTimeDispatcher frameDrawTimeDispatcher, LoadDurationLoggingController loadDurationLoggingController, IntentStartHistogramsWrapper intentStartHistograms, HotLoadDurationLoggingController hotLoadDurationLoggingController, ObjectLifeDurationMonitor objectLifeDurationMonitor, DialogInfoProvider rootLayoutController, Lazy intentHandler, Lazy fakeActivityIntentDispatcher, Lazy tabLoadHandler, Lazy coldStartStateHolder, Lazy tabManager, Lazy searchEnginesManager, Lazy orientationController, Lazy abstractBackDispatcher, Lazy menuController, Lazy syncReporter, Lazy applicationSizeLogger, Lazy browserTabModel, Lazy yandexChromeActivityAdapter, Lazy browserLoadingController, DoubleCheckProvider packageUtils, Lazy renderView, WindowHelper windowHelper, Lazy prefService, Lazy browserNetworkChangeNotifier, Optional scopeTypeProvider, ActivityCallbackDispatcher activityCallbackDispatcher, Lazy tabPageFacade, MainActivityStrictLifecycleDispatcherWithNative mainActivityStrictLifecycleDispatcherWithNative, DoubleCheckProvider deferredAfterStartupTasks, DaggerWarmedUpYandexBrowserMainActivityComponent daggerWarmedUpYandexBrowserMainActivityComponent, Optional lazy, AtLeastOneLoadIntentHandledCallbacks atLeastOneLoadIntentHandledCallbacks, ColdStartInfo coldStartInfo, Optional mobileVelocityIndexReporter, Optional recentsUrlSharingController, Optional yandexMapsSkippedIntentReportController) {
        // The listeners capture this. They are created once per controller, so later removal uses
        // the same object identities.
        this.mOnNewIntentListener = new YandexBrowserMainActivityController$FakeActivityOnNewIntentOnNewIntentListener(this);
        this.mOnPreDrawListener = new AliceActivity$1(this, 4);
        this.mHmsFragmentLifecycleCallbacks = new YandexBrowserMainActivityController$HMSFragmentLifecycleCallbacks();
        this.mMainActivity = mainActivity;
        this.mIntentRequestTracker = intentRequestTracker;
        this.mFrameDrawTimeDispatcher = frameDrawTimeDispatcher;
        this.mLoadDurationLoggingController = loadDurationLoggingController;
        this.mIntentStartHistograms = intentStartHistograms;
        this.mHotLoadDurationLoggingController = hotLoadDurationLoggingController;
        this.mObjectLifeDurationMonitor = objectLifeDurationMonitor;
        this.mRootLayoutController = rootLayoutController;
        this.mIntentHandler = intentHandler;
        this.mFakeActivityIntentDispatcher = fakeActivityIntentDispatcher;
        this.mTabLoadHandler = tabLoadHandler;
        this.mColdStartStateHolder = coldStartStateHolder;
        this.mTabManager = tabManager;
        this.mSearchEnginesManager = searchEnginesManager;
        this.mOrientationController = orientationController;
        this.mAbstractBackDispatcher = abstractBackDispatcher;
        this.mMenuController = menuController;
        this.mSyncReporter = syncReporter;
        this.mApplicationSizeLogger = applicationSizeLogger;
        this.mBrowserTabModel = browserTabModel;
        this.mYandexChromeActivityAdapter = yandexChromeActivityAdapter;
        this.mBrowserLoadingController = browserLoadingController;
        this.mPackageUtils = packageUtils;
        this.mRenderView = renderView;
        this.mWindowHelper = windowHelper;
        this.mPrefService = prefService;
        this.mBrowserNetworkChangeNotifier = browserNetworkChangeNotifier;
        this.mScopeTypeProvider = scopeTypeProvider;
        this.mActivityCallbackDispatcher = activityCallbackDispatcher;
        this.mTabPageFacade = tabPageFacade;
        this.mNtpInputFieldControllerLazy = lazy;
        this.mLifecycleDispatcherWithNative = mainActivityStrictLifecycleDispatcherWithNative;
        this.mDeferredAfterStartupTasks = deferredAfterStartupTasks;
        this.mWarmedUpComponent = daggerWarmedUpYandexBrowserMainActivityComponent;
        this.mLoadIntentObservers = atLeastOneLoadIntentHandledCallbacks;
        this.mColdStartInfo = coldStartInfo;
        this.mMobileVelocityIndexReporter = mobileVelocityIndexReporter;
        this.mRecentsUrlSharingController = recentsUrlSharingController;
        this.mYandexMapsSkippedIntentReportController = yandexMapsSkippedIntentReportController;
    }

    /**
     * Brackets dispatchCreate with two timestamps, each holding both uptime and elapsed realtime.
     * The gap between the start and end stamps is the time spent dispatching creation.
     */
    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleActivityConstructed(Bundle bundle) {
        LoadDurationLoggingController loadDurationLoggingController = this.mLoadDurationLoggingController;
        // getClass() throws NullPointerException here if the controller is null, before any
        // timestamp is written.
        loadDurationLoggingController.getClass();
        loadDurationLoggingController.mMainActivityOnCreateDispatchStartTimestamp = new EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime());
        this.mLifecycleDispatcherWithNative.dispatchCreate(bundle);
        // The end stamp is written only if dispatchCreate returns normally. If it throws, only the
        // start stamp is set.
        loadDurationLoggingController.mMainActivityOnCreateDispatchEndTimestamp = new EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime());
    }

    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        this.mLifecycleDispatcherWithNative.dispatchActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Runs when the browser process could not start. It broadcasts the finish action and then
     * shows the reinstall dialog on the main activity.
     */
    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleBrowserProcessFailed() {
        Intent intent = new Intent("com.yandex.browser.firstscreen.ACTION_FINISH");
        BaseBrowserActivity baseBrowserActivity = this.mMainActivity;
        if (baseBrowserActivity == null) {
            // A new Exception is passed so the logged error carries the stack trace of this call.
            ReportManager.getReporter("main").logError("ABRO-25878", "Send intent with null context for " + intent.getAction(), new Exception());
        } else {
            // setPackage limits delivery of the broadcast to receivers in this app's own package.
            baseBrowserActivity.sendBroadcast(intent.setPackage(baseBrowserActivity.getPackageName()));
        }
        ReinstallBrowserDialog.show(baseBrowserActivity);
    }

    /**
     * Order of steps: log the start-time event, start delayed tab loads, dispatch native creation,
     * then write the search preference from the current default engine code.
     */
    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleBrowserProcessStarted(Bundle bundle) {
        this.mLoadDurationLoggingController.mStartTimeMetricaLogger.onEvent(StartTimeMetricaLogger$Event.MAIN_ACTIVITY_CREATE_WITH_NATIVE);
        ((TabLoadHandler) this.mTabLoadHandler.get()).startDelayedLoads();
        this.mLifecycleDispatcherWithNative.dispatchCreateWithNative(bundle);
        SearchEnginesManagerWrapper searchEnginesManagerWrapper = (SearchEnginesManagerWrapper) this.mSearchEnginesManager.get();
        SearchEnginesManager searchEnginesManager;
        int defaultSearchEngine;
        // The engine code comes from the native SearchEnginesManager only when native is
        // initialized and the manager reports it is loaded; otherwise it comes from the cold-start
        // state. The known-codes mapping that follows makes the stored boolean true only for code
        // 15. For example, 15 stays 15 and gives true, 1 stays 1 and gives false, and 42 becomes
        // -2 and gives false. The preference is rewritten on every call.
        if (searchEnginesManagerWrapper.mNativeInitialized
                && (searchEnginesManager = (SearchEnginesManager) searchEnginesManagerWrapper.mSearchEnginesManager.get()).isLoaded()) {
            defaultSearchEngine = searchEnginesManager.getDefaultSearchEngine();
        } else {
            defaultSearchEngine = searchEnginesManagerWrapper.mColdStartStateHolder.mColdStartState.mSearchEngineCode;
        }
        // Search engine codes outside the known set are treated as -2.
        boolean isSearchEngineEnabled = (defaultSearchEngine != -1 && defaultSearchEngine != 15 && defaultSearchEngine != 21
                && defaultSearchEngine != 83 && defaultSearchEngine != 1 && defaultSearchEngine != 2
                && defaultSearchEngine != 3 && defaultSearchEngine != 4 && defaultSearchEngine != 5
                && defaultSearchEngine != 102 && defaultSearchEngine != 103 ? -2 : defaultSearchEngine) == 15;
        ((PrefService) this.mPrefService.get()).setBoolean("ya.searchness.enabled", isSearchEngineEnabled);
    }

    /**
     * Detaches the pre-draw listener from the window decor and clears mCreated, so the listener is
     * removed no more than once per creation.
     */
    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleDestroy() {
        if (!this.mCreated) {
            return;
        }
        this.mWindowHelper.getDecor().getViewTreeObserver().removeOnPreDrawListener(this.mOnPreDrawListener);
        this.mCreated = false;
    }

    /**
     * Installs a delegate on the tab manager, then connects the navigation controller to the tab
     * manager's navigationControllerDelegate.
     */
    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleNativeLoaded() {
        Lazy provider = this.mTabManager;
        ((TabManager) provider.get()).mTabManagerDelegate = new zza(this, 17);
        // get() is called again on the same Lazy holder, and the navigation wiring below uses that
        // result.
        TabManager tabManager = (TabManager) this.mTabManager.get();
        TabNavigationController tabNavigationController = tabManager.mNavigationController;
        TabManager$1 navigationControllerDelegate = tabManager.navigationControllerDelegate;
        tabNavigationController.mDelegate = navigationControllerDelegate;
        // If the navigation controller was already ready before the delegate was assigned, onReady
        // is called here directly, so that earlier readiness still reaches the delegate.
        if (tabNavigationController.mIsReady) {
            navigationControllerDelegate.onReady();
        }
    }

    /**
     * Left empty. Intent processing in this class happens in the public onNewIntent method.
     */
    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleNewIntent(Intent intent) {
    }

    /**
     * Unlike handlePauseWithNative, this goes through the dispatcher's mTimeFormat field, cast to
     * ActivityCallbackDispatcher, rather than through a dispatch method.
     */
    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handlePause() {
        ((ActivityCallbackDispatcher) this.mLifecycleDispatcherWithNative.mTimeFormat).onActivityPause();
    }

    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handlePauseWithNative() {
        this.mLifecycleDispatcherWithNative.dispatchPauseWithNative();
    }

    /**
     * The assist-data forward list is held as a reusable iterator field.
     */
    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleProvideAssistData(Bundle bundle) {
        ObserverList$ObserverListIterator observerListIterator = this.mActivityCallbackDispatcher.mActivityProvideAssistDataForward;
        // rewind() resets the shared iterator so that hasNext() checks from the first observer on
        // every call, not from where a previous pass stopped.
        observerListIterator.rewind();
        if (observerListIterator.hasNext()) {
            // With no observers registered, the method returns and leaves the bundle untouched.
            // With at least one observer, it throws whatever iteratorCastError returns.
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observerListIterator);
        }
    }

    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.mLifecycleDispatcherWithNative.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleResume() {
        this.mLifecycleDispatcherWithNative.dispatchResume();
    }

    /**
     * After the dispatcher has run its resume-with-native observers, SyncReporter.logIfNecessary
     * runs on every such resume.
     */
    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleResumeWithNative() {
        this.mLifecycleDispatcherWithNative.dispatchResumeWithNative();
        ((SyncReporter) this.mSyncReporter.get()).logIfNecessary();
    }

    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleSaveInstanceState(Bundle bundle) {
        this.mLifecycleDispatcherWithNative.dispatchSaveInstanceState(bundle);
    }

    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleSaveInstanceStateWithNative(Bundle bundle) {
        // The dispatcher writes its state to the bundle first. The tracker's error map is then
        // added to the same bundle.
        this.mLifecycleDispatcherWithNative.dispatchSaveInstanceStateWithNative(bundle);
        // The tracker's error messages are saved under "window_callback_errors".
        bundle.putSerializable("window_callback_errors", this.mIntentRequestTracker.mIntentErrors);
    }

    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleStart() {
        this.mLifecycleDispatcherWithNative.dispatchStart();
    }

    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleStartWithNative() {
        this.mLifecycleDispatcherWithNative.dispatchStartWithNative();
    }

    /**
     * Like handlePause, this bypasses the dispatcher's dispatch methods and calls onActivityStop
     * on its mTimeFormat field.
     */
    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleStop() {
        ((ActivityCallbackDispatcher) this.mLifecycleDispatcherWithNative.mTimeFormat).onActivityStop();
    }

    @Override // com.yandex.browser.loader.ActivityBrowserLoader$Callbacks
    public final void handleStopWithNative() {
        this.mLifecycleDispatcherWithNative.dispatchStopWithNative();
    }

    /**
     * Filters an incoming intent and then forwards it. Intents carrying a true IGNORE_INTENT extra
     * are dropped, and an intent that filter-matches the pending mFakeActivityNewIntent is dropped
     * once. Any other intent goes to the intent handler and then to the histograms.
     */
    public final void onNewIntent(Intent intent) {
        if (intent.getBooleanExtra("IGNORE_INTENT", false)) {
            return;
        }
        Intent fakeActivityNewIntent = this.mFakeActivityNewIntent;
        // filterEquals compares action, data, type, identifier, component, package and categories
        // but ignores extras. A match therefore consumes the pending intent even when the extras
        // differ.
        if (fakeActivityNewIntent != null && fakeActivityNewIntent.filterEquals(intent)) {
            this.mFakeActivityNewIntent = null;
            return;
        }
        // Reached when a pending intent exists but did not filter-match. It stays pending after
        // this call.
        Intent unmatchedFakeIntent = this.mFakeActivityNewIntent;
        if (unmatchedFakeIntent != null && !unmatchedFakeIntent.equals(intent)) {
            // The Locale and the dumped extras are computed, but their results are discarded.
            Locale.getDefault();
            DaggerKt.dumpExtras(this.mFakeActivityNewIntent);
            DaggerKt.dumpExtras(intent);
        }
        if (Features.SET_INTENT_FOR_MAIN_ACTIVITY.isEnabled()) {
            // When the feature is on, the activity's stored intent is replaced with the sanitized
            // copy. The intent handler below still receives the original intent object.
            Intent sanitizeIntent = Log.sanitizeIntent(intent);
            BaseBrowserActivity baseBrowserActivity = this.mMainActivity;
            baseBrowserActivity.setIntent(sanitizeIntent);
        }
        ((IntentHandler) this.mIntentHandler.get()).onNewIntent(intent);
        // Runs after the handler returns, closing the new-intent timing for this intent.
        this.mIntentStartHistograms.onMainActivityOnNewIntentEnd(intent);
    }

    /**
     * Records an assist start only when requestCode is 8 and the activity's current intent has the
     * ASSIST action. For example, code 8 with an ASSIST intent records the event with mStartTime;
     * code 8 with a null intent or a VIEW intent returns; any other code does nothing.
     */
    public final void onStartActivityForResult(YandexBrowserMainActivity yandexBrowserMainActivity, int requestCode) {
        if (requestCode == 8) {
            Intent intent = yandexBrowserMainActivity.getIntent();
            if (intent == null || !"android.intent.action.ASSIST".equals(intent.getAction())) {
                return;
            }
            this.mIntentStartHistograms.onStartAssistActivity(this.mStartTime);
        }
    }
}
