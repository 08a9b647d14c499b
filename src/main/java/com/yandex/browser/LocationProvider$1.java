package com.yandex.browser;

import com.yandex.browser.loader.ActivityBrowserLoader$Callbacks;
import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import com.yandex.browser.loader.ServiceBrowserLoader$Callbacks;
import com.yandex.browser.loader.ServiceBrowserLoader$CommandData;
import org.chromium.base.ObserverList$ObserverListIterator;

import J.N;

import android.content.Intent;


import com.yandex.alice.DialogInfoProvider;
import com.yandex.alice.storage.DialogCache;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.cookie.YCookieContentFilterManager;
import com.yandex.browser.cookie.YCookieCountryManager;
import com.yandex.browser.cookie.YandexUidCookieWatcher;
import com.yandex.browser.cpuusage.startup.MainEntriesProcStatLogger$StatProcessor$$ExternalSyntheticLambda0;
import com.yandex.browser.dashboard.dashboardservice.browser.FaviconProviderBridge;
import com.yandex.browser.defaultsearchpromo.DefaultSearchPromoCookieSetter;
import com.yandex.browser.fontsize.FontSizePrefsWrapper;
import com.yandex.browser.histogram.BufferingHistogramSink;
import com.yandex.browser.histogram.BufferingHistogramSink$Sample;
import com.yandex.browser.histogram.HistogramSink;
import com.yandex.browser.histogram.NativeHistogramSink;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.history.TopSites;
import com.yandex.browser.history.TopSitesUpdateDelegate;
import com.yandex.browser.jetweb.NetworkOffliningPolicy;
import com.yandex.browser.jetweb.PreloadActivationManager;
import com.yandex.browser.jetweb.PreloadActivationManager$$ExternalSyntheticLambda3;
import com.yandex.browser.jetweb.PreloadActivationObserver;
import com.yandex.browser.lib.alice.AliceCookieCallback;
import com.yandex.browser.lib.slidepanel.state.OrchestratorInvalidator;
import com.yandex.browser.loader.ActivityBrowserLoader;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.loader.LoadException;
import com.yandex.browser.loader.ServiceBrowserLoader;
import com.yandex.browser.loader.stat.StartClassifyController;
import com.yandex.browser.net.AppIdentityCookiesChangeDispatcher;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.notifications.search.SearchNotificationLauncher;
import com.yandex.browser.portal.auth.impl.CookieResultCallback;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.sync.signin.portal.PortalAutoSigninUpdater;
import com.yandex.browser.tabs.DesktopModeByDefaultHelper;
import com.yandex.experiments.FutureVersionConfigReporter;
import com.yandex.xplat.common.YSDate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;


import kotlin.jvm.functions.Function0;

import org.chromium.base.Log;
import org.chromium.base.ObserverList;
import org.chromium.base.task.PostTask;
import org.chromium.chrome.browser.yandex.UserCountryService;
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;
import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs;


/**
 * Loading listener shared by several owners; mClassId selects which owner's handler runs
 * and mOwner is the object it runs for.
 */
public final class LocationProvider$1 extends BrowserLoadingListener$Stub {
    /**
     * Selects which case runs. Values up to 28 that no owner's own listener took over have their
     * own case, and any other value falls to the default case.
     */
    public final int mClassId;
    public final Object mOwner;

    /**
     * The owner must have the type that the case for classId casts it to. Otherwise the cast
     * throws when the callback runs, not here.
     */
    public LocationProvider$1(Object owner, int classId) {
        mClassId = classId;
        mOwner = owner;
    }

    /**
     * Runs the owner's startup handler. Only cases 6 and 27 remove this listener. The other cases
     * stay registered and run again on any later call.
     */
    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        // Kinds 0, 2, 3, 4, 9, 11 and 14 moved, bodies unchanged, to their owners' own listeners
        // (LocationProvider$BrowserLoadingListener and the like, beside each owner). Kinds 1
        // (Div2Content's blink timers), 5 (WebViewImplFactory), 15 (SuperAppExperimentsCookieController)
        // and 22 (CloudyStateProviderImpl) are created by no file and use classes in no file: cut.
        switch (mClassId) {
            case 6: {
                YCookieContentFilterManager contentFilterManager = (YCookieContentFilterManager) mOwner;
                contentFilterManager.mLoadingController.removeLoadingListener(this);
                // Applies the level stored while the browser was not ready, then forgets it so it
                // is not applied a second time.
                contentFilterManager.setContentFilterLevelInternal(contentFilterManager.mPendingContentFilterLevel);
                contentFilterManager.mPendingContentFilterLevel = null;
                return;
            }
            case 7:
                ((YCookieCountryManager) mOwner).setCookies();
                return;
            case 8: {
                YandexUidCookieWatcher uidCookieWatcher = (YandexUidCookieWatcher) mOwner;
                // The yandexuid cookie for the portal URL is read asynchronously. The watcher gets
                // the value in the callback, after this method returns.
                CookieHelperFactory.makeCookieHelper()
                        .getCookie(uidCookieWatcher.portalUrlsProvider.getYandexPortalUrl(), "yandexuid",
                                new CookieResultCallback(uidCookieWatcher, 1));
                return;
            }
            case 10: {
                FutureVersionConfigReporter configReporter = (FutureVersionConfigReporter) mOwner;
                configReporter.isReportingInitialized = true;
                ObserverList deferredActions = configReporter.deferredReportingActions;
                Iterator it = deferredActions.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                    if (!observerListIterator.hasNext()) {
                        break;
                    }
                    ((MainEntriesProcStatLogger$StatProcessor$$ExternalSyntheticLambda0) observerListIterator.next())
                            .onClockTicksInSecondReady(N.MV6vtS6m());
                }
                deferredActions.clear();
                return;
            }
            case 12: {
                PortalAutoSigninUpdater signinUpdater = (PortalAutoSigninUpdater) mOwner;
                signinUpdater.mPassportTld = new FaviconProviderBridge(signinUpdater);
                signinUpdater.mPortalSignInService = new YSDate(25);
                HashSet pendingUrls = (HashSet) signinUpdater.mCookieHelper;
                // URLs are handled in unspecified set order, and each distinct URL is handled
                // once.
                for (String pendingUrl : (HashSet<String>) pendingUrls) {
                    Config.isBrowser();
                    signinUpdater.updateFaviconImpl(pendingUrl);
                }
                pendingUrls.clear();
                return;
            }
            case 13:
                ((DefaultSearchPromoCookieSetter) mOwner).tryStoreDefaultSearchPromoCookieToIncognito();
                return;
            case 16: {
                YandexFontSizePrefs fontSizePrefs = ((FontSizePrefsWrapper) mOwner).getFontSizePrefs();
                float userFontScaleFactor = YandexFontSizePrefs.getUserFontScaleFactor();
                // A factor of 0 skips the update. Otherwise the system scale is multiplied, e.g.
                // 1.15 × 1.2 = 1.38.
                if (userFontScaleFactor != 0.0F) {
                    float fontScale = Log.sApplicationContext.getResources().getConfiguration().fontScale
                            * userFontScaleFactor;
                    N.MowVJIz1(fontSizePrefs.mYandexFontSizePrefsAndroidPtr, fontSizePrefs, fontScale);
                    // Zoom is forced off only if the user never set the preference. A missing key
                    // reads as false.
                    if (!Log.getAppSharedPreferences().getBoolean("user_set_force_enable_zoom", false)) {
                        fontSizePrefs.setForceEnableZoom(false, false);
                    }
                }
                return;
            }
            case 17: {
                RecordHistogramProxyImpl histogramProxy = (RecordHistogramProxyImpl) mOwner;
                HistogramSink currentSink = histogramProxy.mSink;
                // Once mSink is the native sink, this branch is skipped, so buffered samples are
                // flushed at most once.
                if (currentSink instanceof BufferingHistogramSink) {
                    BufferingHistogramSink bufferingSink = (BufferingHistogramSink) currentSink;
                    // mSink is switched before the buffers are drained, so this proxy sends no
                    // further samples to the buffering sink.
                    histogramProxy.mSink = histogramProxy.mNativeHistogramSink;
                    NativeHistogramSink nativeSink = histogramProxy.mNativeHistogramSink;
                    // The UI-thread list is copied without a lock. The background list is copied
                    // under its own monitor. For example, 3 UI samples and 2 background samples
                    // give 5 samples, which are replayed into the native sink.
                    ArrayList bufferedSamples = new ArrayList<>(bufferingSink.mUiThreadSamples);
                    bufferingSink.mUiThreadSamples.clear();
                    synchronized (bufferingSink.mBgThreadSamples) {
                        bufferedSamples.addAll(bufferingSink.mBgThreadSamples);
                        bufferingSink.mBgThreadSamples.clear();
                    }
                    PostTask.runOrPostTask(() -> {
                        for (Object sample : bufferedSamples) {
                            ((BufferingHistogramSink$Sample) sample).writeTo(nativeSink);
                        }
                    }, 2);
                }
                return;
            }
            case 18: {
                TopSites topSites = (TopSites) mOwner;
                // The null check means a repeated startup call does not start a second delegate.
                if (topSites.mTopSitesDelegate == null) {
                    TopSitesUpdateDelegate topSitesDelegate = new TopSitesUpdateDelegate(topSites);
                    topSites.mTopSitesDelegate = topSitesDelegate;
                    topSitesDelegate.start();
                }
                return;
            }
            case 19: {
                PreloadActivationManager activationManager = (PreloadActivationManager) mOwner;
                com.yandex.yatagan.Lazy powerSavingModeProvider = activationManager.mPowerSavingModeController;
                // Each state is read and announced before its listener is added. Observers may be
                // notified up to three times during this setup.
                activationManager.mIsInPowerSavingMode = ((PowerSavingModeController) powerSavingModeProvider.get()).isEnabled();
                activationManager.notifyObservers();
                ((PowerSavingModeController) powerSavingModeProvider.get()).addObserver(activationManager.mPowerSavingModeObserver);
                activationManager.mRoamingNotifier.addObserver(activationManager.mRoamingStateObserver);
                NetworkOffliningPolicy offliningPolicy = activationManager.mNetworkOffliningPolicy;
                activationManager.mIsOffline = offliningPolicy.mValue;
                activationManager.notifyObservers();
                offliningPolicy.addObserver(activationManager.mOnlineStateObserver);
                DesktopModeByDefaultHelper desktopModeHelper = activationManager.mDesktopModeByDefaultHelper;
                activationManager.mIsDesktopModeEnabled = desktopModeHelper.mIsEnabled;
                activationManager.notifyObservers();
                PreloadActivationManager$$ExternalSyntheticLambda3 desktopModeListener = activationManager.mDesktopModeSettingChangeListener;
                desktopModeHelper.mListeners.addObserver(desktopModeListener);
                ObserverList pendingActivationObservers = activationManager.mPendingObservers;
                Iterator it = pendingActivationObservers.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                    if (!observerListIterator.hasNext()) {
                        break;
                    }
                    PreloadActivationObserver activationObserver = (PreloadActivationObserver) observerListIterator.next();
                    // Each queued observer first gets the current state, then joins the regular
                    // observer list.
                    activationManager.notifyObserver(activationObserver);
                    activationManager.mObservers.addObserver(activationObserver);
                }
                // The queue is cleared after the loop, so the iteration is not disturbed.
                pendingActivationObservers.clear();
                return;
            }
            case 20: {
                DialogInfoProvider dialogInfoProvider = (DialogInfoProvider) mOwner;
                ((Yatagan$YazekaAppMainApplicationComponent.ProviderImpl) dialogInfoProvider.dialogsStorage).get();
                CookieHelper cookieHelper = CookieHelperFactory.makeCookieHelper();
                String portalUrl = UrlUtils.getYandexPortalUrlForCountry(ConfigCore.getCountryCode());
                cookieHelper.getAllCookies(portalUrl,
                        new AliceCookieCallback(dialogInfoProvider, 0));
                cookieHelper.getCookie(portalUrl, "i",
                        new AliceCookieCallback(dialogInfoProvider, 1));
                return;
            }
            case 21:
                N.MuUknzAA();
                OrchestratorInvalidator._access$scheduleAllOpenedTabsRefresh((OrchestratorInvalidator) mOwner);
                return;
            case 23: {
                ActivityBrowserLoader activityLoader = (ActivityBrowserLoader) mOwner;
                ActivityBrowserLoader$Callbacks loaderCallbacks = activityLoader.mCallbacks;
                // Lifecycle calls that arrived before startup are replayed only if onCreate was
                // seen. The order is: process started, start, new intent, activity result,
                // permission result, resume.
                if (activityLoader.mCreateCalled) {
                    // Bit 4 marks the browser process as started. onPreBrowserProcessStart sets
                    // bit 2, and onLoadingFailed resets the whole state to 0.
                    activityLoader.mState |= 4;
                    loaderCallbacks.handleBrowserProcessStarted(activityLoader.mSavedInstanceState);
                    if (activityLoader.mStartCalled) {
                        loaderCallbacks.handleStartWithNative();
                    }
                    if (activityLoader.mNewIntentCalled) {
                        loaderCallbacks.handleNewIntent(activityLoader.mLastNewIntentArg);
                        // The flag and argument are cleared after replay, so a later call will not
                        // deliver the same intent twice.
                        activityLoader.mNewIntentCalled = false;
                        activityLoader.mLastNewIntentArg = null;
                    }
                    if (activityLoader.mActivityResultCalled) {
                        loaderCallbacks.handleActivityResult(activityLoader.mLastRequestCodeArg,
                                activityLoader.mLastResultCodeArg, activityLoader.mLastDataArg);
                        activityLoader.mActivityResultCalled = false;
                        activityLoader.mLastDataArg = null;
                    }
                    if (activityLoader.mActivityPermissionResultCalled) {
                        loaderCallbacks.handleRequestPermissionsResult(activityLoader.mLastPermissionRequestCodeArg,
                                activityLoader.mLastPermissionResultPermissionsArg,
                                activityLoader.mLastPermissionResultGrantResultsArg);
                        // Dropping the stored arrays also releases them for garbage collection
                        // once they have been delivered.
                        activityLoader.mLastPermissionResultPermissionsArg = null;
                        activityLoader.mLastPermissionResultGrantResultsArg = null;
                        activityLoader.mActivityPermissionResultCalled = false;
                    }
                    if (activityLoader.mResumeCalled) {
                        loaderCallbacks.handleResumeWithNative();
                    }
                }
                return;
            }
            case 24:
                ((Function0) mOwner).invoke();
                return;
            case 25: {
                ServiceBrowserLoader serviceLoaderState = (ServiceBrowserLoader) mOwner;
                ArrayList pendingCommands = serviceLoaderState.mPendingCommands;
                ServiceBrowserLoader$Callbacks serviceCallbacks = serviceLoaderState.mCallbacks;
                // mBrowserProcessStarted is set before the mCreateCalled check, so it is true even
                // when nothing is replayed.
                serviceLoaderState.mBrowserProcessStarted = true;
                if (serviceLoaderState.mCreateCalled) {
                    serviceCallbacks.handleBrowserProcessStarted();
                    // Queued commands are replayed in arrival order, each with its original
                    // startId.
                    int commandCount = pendingCommands.size();
                    int index = 0;
                    while (index < commandCount) {
                        Object item = pendingCommands.get(index);
                        index++;
                        ServiceBrowserLoader$CommandData commandData = (ServiceBrowserLoader$CommandData) item;
                        Intent commandIntent = commandData.intent;
                        serviceCallbacks.handleStartCommand(commandData.startId, commandIntent);
                    }
                    pendingCommands.clear();
                }
                return;
            }
            case 26:
                ((StartClassifyController) mOwner).mIsBrowserReady = true;
                return;
            case 27: {
                DialogCache dialogCache = (DialogCache) mOwner;
                // Object.notifyAll requires holding the monitor of pages. Without the synchronized
                // block it throws IllegalMonitorStateException.
                synchronized (dialogCache.pages) {
                    dialogCache.pages.notifyAll();
                }
                ((BrowserLoadingController) dialogCache.dialogItems).removeLoadingListener(this);
                return;
            }
            case 28:
                ((AppIdentityCookiesChangeDispatcher) mOwner).invalidateDispatching();
                return;
            default:
                // Any mClassId without its own case, including values above 28, registers the
                // launcher's country observer.
                UserCountryService.addObserver(((SearchNotificationLauncher) mOwner).mUserCountryObserver);
                return;
        }
    }

    @Override
    public void onLoadingFailed(LoadException e) {
        // Only case 23 reacts to a failed load. Other owners keep their queued work.
        switch (mClassId) {
            case 23: {
                ActivityBrowserLoader activityLoader = (ActivityBrowserLoader) mOwner;
                if (activityLoader.mCreateCalled) {
                    // Resetting to 0 clears both bit 2 and bit 4 before the failure callback runs.
                    activityLoader.mState = 0;
                    activityLoader.mCallbacks.handleBrowserProcessFailed();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onPreBrowserProcessStart() {
        // Only case 23 acts before the process starts, and only once onCreate has been seen.
        switch (mClassId) {
            case 23: {
                ActivityBrowserLoader activityLoader = (ActivityBrowserLoader) mOwner;
                if (activityLoader.mCreateCalled) {
                    // Bit 2 marks native code as loaded. Bit 4 is added later, on process start.
                    activityLoader.mState |= 2;
                    activityLoader.mCallbacks.handleNativeLoaded();
                }
                return;
            }
            default:
                return;
        }
    }
}
