/*
 * Decides, for each registered PreloadActivationObserver, whether preloading should run, from four
 * state flags: offline, roaming, power saving and desktop mode. notifyObservers walks the active
 * list and hands each observer to notifyObserver, which reads the flags together with that
 * observer's own activation config. The constructor subscribes to browser loading events and to
 * activity destruction. On destroy, the per-state observers are detached only if the browser
 * process reports ready, while the offlining valve observer is always detached and both observer
 * lists are emptied.
 */
package com.yandex.browser.jetweb;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.lib.net.NetworkExecutionValve;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.tabs.DesktopModeByDefaultHelper;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.net.RoamingNotifier;

public final class PreloadActivationManager implements ActivityDestroy {
    /**
     * Kept apart from mObservers: notifyObservers never visits this list, and onActivityDestroy
     * only clears it.
     */
    public final ObserverList mPendingObservers;
    public final ObserverList mObservers;
    /**
     * All four flags start false, so until one is set every observer is told to activate.
     */
    public boolean mIsOffline;
    public boolean mIsInRoaming;
    public boolean mIsInPowerSavingMode;
    public boolean mIsDesktopModeEnabled;
    public final BrowserLoadingController mBrowserLoadingController;
    public final Lazy mPowerSavingModeController;
    public final RoamingNotifier mRoamingNotifier;
    public final NetworkOffliningPolicy mNetworkOffliningPolicy;
    public final DesktopModeByDefaultHelper mDesktopModeByDefaultHelper;
    public final PreloadActivationManager$BrowserLoadingListener mBrowserLoadingListener = new PreloadActivationManager$BrowserLoadingListener(this);
    public final PreloadActivationManager$$ExternalSyntheticLambda0 mPowerSavingModeObserver = new PreloadActivationManager$$ExternalSyntheticLambda0(this, 0);
    public final PreloadActivationManager$$ExternalSyntheticLambda1 mRoamingStateObserver = new PreloadActivationManager$$ExternalSyntheticLambda1(this);
    public final DispatchingStateObserver mOnlineStateObserver = new DispatchingStateObserver(this, 8);
    public final PreloadActivationManager$$ExternalSyntheticLambda3 mDesktopModeSettingChangeListener = new PreloadActivationManager$$ExternalSyntheticLambda3(this);

    /**
     * The offlining policy is built here from the valve and the UI handler, so this instance owns
     * it and detaches the valve observer itself on destroy.
     */
    public PreloadActivationManager(BrowserLoadingController browserLoadingController, Lazy powerSavingModeController, RoamingNotifier roamingNotifier, NetworkExecutionValve offliningPolicySourceValve, ActivityHandlerImpl uiThreadHandler, ActivityCallbackDispatcher mainActivityCallbackDispatcher, DesktopModeByDefaultHelper desktopModeByDefaultHelper) {
        this.mPendingObservers = new ObserverList();
        this.mObservers = new ObserverList();
        this.mIsOffline = false;
        this.mIsInRoaming = false;
        this.mIsInPowerSavingMode = false;
        this.mIsDesktopModeEnabled = false;
        this.mBrowserLoadingController = browserLoadingController;
        this.mPowerSavingModeController = powerSavingModeController;
        this.mRoamingNotifier = roamingNotifier;
        this.mNetworkOffliningPolicy = new NetworkOffliningPolicy(offliningPolicySourceValve, uiThreadHandler);
        this.mDesktopModeByDefaultHelper = desktopModeByDefaultHelper;
        this.mBrowserLoadingController.addLoadingListener(this.mBrowserLoadingListener);
        mainActivityCallbackDispatcher.addListener(this);
    }

    public final void notifyObserver(PreloadActivationObserver observer) {
        final PreloadActivationObserver$ActivationConfig activationConfig = observer.mActivationConfig;
        // Offline or desktop mode deactivates every observer; roaming and power saving deactivate
        // only observers whose config opts in. For example, roaming true,
        // shouldDeactivateInRoaming false and the other flags false leads to activatePreloading.
        if (this.mIsOffline || (this.mIsInRoaming && activationConfig.shouldDeactivateInRoaming()) || ((this.mIsInPowerSavingMode && activationConfig.shouldDeactivateInPowerSavingMode()) || this.mIsDesktopModeEnabled)) {
            observer.deactivatePreloading();
        } else {
            observer.activatePreloading();
        }
    }

    public final void notifyObservers() {
        // Each call re-evaluates every active observer against the current flags, so it suits
        // running after any flag change.
        final ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.mObservers.iterator();
        while (it.hasNext()) {
            notifyObserver((PreloadActivationObserver) it.next());
        }
    }

    @Override
    public final void onActivityDestroy() {
        // The loading listener is removed unconditionally, whether or not the browser process
        // finished loading.
        this.mBrowserLoadingController.removeLoadingListener(this.mBrowserLoadingListener);
        // The roaming, power saving, desktop mode and online-state observers are detached only
        // when the controller reports the browser process ready.
        if (this.mBrowserLoadingController.isBrowserProcessReady()) {
            this.mNetworkOffliningPolicy.removeObserver(this.mOnlineStateObserver);
            this.mRoamingNotifier.removeObserver(this.mRoamingStateObserver);
            ((PowerSavingModeController) this.mPowerSavingModeController.get()).removeObserver(this.mPowerSavingModeObserver);
            this.mDesktopModeByDefaultHelper.mListeners.removeObserver(this.mDesktopModeSettingChangeListener);
        }
        // The valve observer is removed regardless of readiness.
        NetworkOffliningPolicy networkOffliningPolicy = this.mNetworkOffliningPolicy;
        networkOffliningPolicy.mNetworkExecutionValve.removeObserver(networkOffliningPolicy.mObserver);
        // Emptying both lists drops every observer reference, so a later notifyObservers reaches
        // no one.
        this.mPendingObservers.clear();
        this.mObservers.clear();
    }
}
